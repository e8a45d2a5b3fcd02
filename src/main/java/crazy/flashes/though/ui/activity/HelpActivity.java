package crazy.flashes.though.ui.activity;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import crazy.flashes.though.R;
import crazy.flashes.though.base.BaseActivity;
import crazy.flashes.though.beans.FirstNode;
import crazy.flashes.though.beans.HelpBean;
import crazy.flashes.though.beans.SecondNode;
import crazy.flashes.though.ui.adapter.help.HelpAdapter;

import com.gyf.immersionbar.ImmersionBar;

import app.core.HttpClient;
import app.listener.ResultListener;

import net.lucode.hackware.magicindicator.FragmentContainerHelper;
import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 帮助中心
 */
public class HelpActivity extends BaseActivity {

    @BindView(R.id.mTitle)
    public TextView mTitle;

    @BindView(R.id.mRecyclerView)
    public RecyclerView mRecyclerView;

    @BindView(R.id.magicIndicator)
    public MagicIndicator magicIndicator;

    public CommonNavigator navigator;

    public FragmentContainerHelper pageHelper = new FragmentContainerHelper();

    public HelpAdapter adapter;

    public List<HelpBean> helpList = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.help_activity;
    }

    /**
     * 请求帮助信息
     */
    public final void requestHelpList() {
        // onError does nothing, so after a failed load the list and tabs stay empty with no
        // message.
        HttpClient.post(this, "https://api.example/misc/getHelpList", new JSONObject(), new ResultListener() {
            @Override
            public void onStart() {

            }

            @Override
            public void onError(int errorCode, String message) {

            }

            @Override
            public void onResult(int code, JSONObject object, String message) {
                try {
                    String data = object.getString("data");
                    List<HelpBean> mHelpBeans = new Gson().fromJson(data,  new TypeToken<List<HelpBean>>(){}.getType());
                    // Results are appended rather than replacing helpList, so a second successful
                    // call would duplicate the sections.
                    helpList.addAll(mHelpBeans);
                    // The first section is shown as soon as data arrives, if there is one.
                    if (!helpList.isEmpty()) {
                        bindSection(0);
                    }
                    // The tabs are rebuilt only after helpList is filled, because the tab count
                    // and titles are read from it.
                    navigator.notifyDataSetChanged();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    @OnClick({R.id.mBack})
    public void onViewClicked() {
        finish();
    }

    @Override
    public void initData() {
        requestHelpList();
    }

    @Override
    public void initStatusBar() {
        ImmersionBar statusBar = ImmersionBar.with(this);
        statusBar.titleBar(2131231419);
        statusBar.statusBarDarkFont(true);
        statusBar.navigationBarDarkIcon(true);
        statusBar.navigationBarColor(2131034523);
        statusBar.init();
    }

    @Override
    public void initListeners() {
        initMagicIndicator();

        adapter = new HelpAdapter();
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(adapter);
    }


    @Override
    public void initView() {
        mTitle.setText("帮助中心");
    }

    /**
     * 绑定板块
     * @param index
     */
    public final void bindSection(int index) {
        List<HelpBean.ItemBean> item = helpList.get(index).getItem();
        List<com.chad.library.adapter.base.entity.node.BaseNode> partList = new ArrayList<>();

        for (int i = 0; i < item.size(); i++) {
            List<com.chad.library.adapter.base.entity.node.BaseNode> demoList = new ArrayList<>();

            SecondNode secondNode = new SecondNode(item.get(i).getAnswer());
            demoList.add(secondNode);

            FirstNode firstNode = new FirstNode(demoList, item.get(i).getQuestion());

            partList.add(firstNode);
        }

        adapter.setList(partList);
    }

    /**
     * 初始化分类导航器
     */
    public final void initMagicIndicator() {
        navigator = new CommonNavigator(this);
        // Adjust mode spreads the tabs across the full width instead of letting them scroll.
        navigator.setAdjustMode(true);

        navigator.setAdapter(new net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter() {

            @Override
            public int getCount() {
                return helpList == null ? 0 : helpList.size();
            }

            @Override
            public IPagerIndicator getIndicator(Context mContext) {
                LinePagerIndicator indicator = new LinePagerIndicator(mContext);
                indicator.setMode(2);
                indicator.setLineHeight(UIUtil.dip2px(mContext, 3));
                indicator.setLineWidth(UIUtil.dip2px(mContext, 30));
                indicator.setRoundRadius(UIUtil.dip2px(mContext, 3));
                indicator.setColors(getColorById(R.color.home_tab_unselect_color));
                return indicator;
            }

            @Override
            public IPagerTitleView getTitleView(Context mContext, final int index) {
                ColorTransitionPagerTitleView simplePagerTitleView = new ColorTransitionPagerTitleView(mContext);
                simplePagerTitleView.setText(helpList.get(index).getName());
                simplePagerTitleView.setNormalColor(getColorById(R.color.tab_select_color));
                simplePagerTitleView.setSelectedColor(getColorById(R.color.home_tab_unselect_color));
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Clicking a tab redraws from the data already loaded; it sends no new
                        // request.
                        pageHelper.handlePageSelected(index);
                        bindSection(index);
                    }
                });
                return simplePagerTitleView;
            }
        });

        magicIndicator.setNavigator(navigator);
        pageHelper.attachMagicIndicator(magicIndicator);
    }
}
