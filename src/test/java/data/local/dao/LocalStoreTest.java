/*
 * Checks that beans written through the DAO session come back intact, list-valued fields included,
 * from the session handed out after AppManager is initialised again. Each test writes through the
 * current session and calls reopen(). It then loads every row from the new session and compares
 * the beans field by field.
 */
package data.local.dao;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.core.AppManager;
import crazy.flashes.though.beans.DailyBean;
import crazy.flashes.though.beans.SubjectBean;
import crazy.flashes.though.beans.SubjectListBean;

@RunWith(RobolectricTestRunner.class)
public class LocalStoreTest {

    /**
     * Builds a SubjectListBean with only id and name set, which is all the list assertions below
     * compare.
     */
    private static SubjectListBean subject(int id, String name) {
        SubjectListBean s = new SubjectListBean();
        s.id = id;
        s.name = name;
        return s;
    }

    /**
     * Runs AppManager.init on the Robolectric application again and returns the session it then
     * hands out, so the loads read through that session rather than the one that wrote.
     */
    private static DaoSession reopen() {
        AppManager.getInstance().init(RuntimeEnvironment.getApplication());
        return AppManager.getInstance().getDaoSession();
    }

    @Test
    public void subjectsComeBackWithTheirSubjectListAfterReopening() {
        SubjectBeanDao dao = AppManager.getInstance().getDaoSession().getSubjectBeanDao();
        dao.insertOrReplaceInTx(new SubjectBean(7L, "会计", Arrays.asList(subject(1, "初级"), subject(2, "中级")), true));
        // The same id 7 is written again with a one-element list, so the load must find one bean
        // whose list holds only subject 2, not the earlier two.
        dao.insertOrReplaceInTx(new SubjectBean(7L, "会计", Arrays.asList(subject(2, "中级")), true));

        List<SubjectBean> all = reopen().getSubjectBeanDao().loadAll();
        assertEquals(1, all.size());
        SubjectBean bean = all.get(0);
        assertEquals(Long.valueOf(7), bean.getId());
        assertEquals("会计", bean.getName());
        assertTrue(bean.isSelect());
        assertEquals(1, bean.getSubject_list().size());
        assertEquals("中级", bean.getSubject_list().get(0).getName());
        assertEquals(2, bean.getSubject_list().get(0).getId());
    }

    @Test
    public void aDailyBeanComesBackWithItsQuestionsAfterReopening() {
        DailyBean.ListBean question = new DailyBean.ListBean();
        question.setId(41);
        List<DailyBean.ListBean> questions = new ArrayList<>(Arrays.asList(question));
        DailyBeanDao dao = AppManager.getInstance().getDaoSession().getDailyBeanDao();
        // A null id leaves the key to the DAO; the single question with id 41 must survive the
        // round trip, which the assertions check through getList().
        dao.insertOrReplace(new DailyBean(null, 3, "sign", "DayExam", 1234L, questions));

        List<DailyBean> all = reopen().getDailyBeanDao().loadAll();
        assertEquals(1, all.size());
        DailyBean bean = all.get(0);
        assertEquals(3, bean.getIndex());
        assertEquals("sign", bean.getSign());
        assertEquals("DayExam", bean.getExamType());
        assertEquals(Long.valueOf(1234), bean.getTimes());
        assertEquals(1, bean.getList().size());
        assertEquals(41, bean.getList().get(0).getId());
    }
}
