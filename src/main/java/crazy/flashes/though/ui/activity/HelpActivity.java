/*
 * Shows a help centre as a strip of section tabs above an expandable list of questions, each with
 * one answer. requestHelpList posts an empty JSON body and parses the response's "data" field as a
 * list of HelpBean into helpList. It then shows the first section and refreshes the navigator.
 * Tapping a tab rebuilds the list from that section through bindSection. helpList is the state
 * shared by the navigator adapter, the response callback and bindSection.
 */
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
import com.chad.library.adapter.base.entity.node.BaseNode;

import app.core.HttpClient;
import app.listener.ResultListener;

import net.lucode.hackware.magicindicator.FragmentContainerHelper;
import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;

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
        // Both onStart and onError are empty, so a failed request leaves the tabs and the list as
        // they were.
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
                    // getString throws when the response has no "data" field; that error is only
                    // printed and nothing is bound.
                    String data = object.getString("data");
                    // The anonymous TypeToken subclass keeps the generic element type, so Gson
                    // builds HelpBean objects rather than plain maps.
                    List<HelpBean> helpBeans = new Gson().fromJson(data, new TypeToken<List<HelpBean>>(){}.getType());
                    helpList.addAll(helpBeans);
                    // The first section is shown as soon as data arrives, if there is one.
                    if (!helpList.isEmpty()) {
                        bindSection(0);
                    }
                    // Only now does the navigator read the new getCount and create one title per
                    // section.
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
        statusBar.titleBar(R.id.toolbar);
        statusBar.statusBarDarkFont(true);
        statusBar.navigationBarDarkIcon(true);
        statusBar.navigationBarColor(R.color.white);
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
        // index must be a valid position in helpList. Each ItemBean becomes a FirstNode holding
        // its question, with one SecondNode child holding its answer. For example, a section with
        // 3 items gives 3 top-level nodes with one child each, and these replace the adapter's
        // rows.
        List<HelpBean.ItemBean> items = helpList.get(index).getItem();
        List<BaseNode> questionNodes = new ArrayList<>();

        for (int i = 0; i < items.size(); i++) {
            List<BaseNode> answerNodes = new ArrayList<>();

            SecondNode secondNode = new SecondNode(items.get(i).getAnswer());
            answerNodes.add(secondNode);

            FirstNode firstNode = new FirstNode(answerNodes, items.get(i).getQuestion());

            questionNodes.add(firstNode);
        }

        adapter.setList(questionNodes);
    }

    /**
     * 初始化分类导航器
     */
    public final void initMagicIndicator() {
        navigator = new CommonNavigator(this);
        // Adjust mode spreads the tabs evenly across the full width instead of letting them
        // scroll.
        navigator.setAdjustMode(true);

        navigator.setAdapter(new CommonNavigatorAdapter() {

            @Override
            public int getCount() {
                return helpList == null ? 0 : helpList.size();
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                indicator.setLineHeight(UIUtil.dip2px(context, 3));
                indicator.setLineWidth(UIUtil.dip2px(context, 30));
                indicator.setRoundRadius(UIUtil.dip2px(context, 3));
                indicator.setColors(getColorById(R.color.home_tab_unselect_color));
                return indicator;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                ColorTransitionPagerTitleView titleView = new ColorTransitionPagerTitleView(context);
                // The tab title is the name of the section at the same position in helpList.
                titleView.setText(helpList.get(index).getName());
                titleView.setNormalColor(getColorById(R.color.tab_select_color));
                titleView.setSelectedColor(getColorById(R.color.home_tab_unselect_color));
                titleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // A tab click moves the indicator to that tab and replaces the list with
                        // that section's questions.
                        pageHelper.handlePageSelected(index);
                        bindSection(index);
                    }
                });
                return titleView;
            }
        });

        magicIndicator.setNavigator(navigator);
        // Attaching the helper lets handlePageSelected move this indicator.
        pageHelper.attachMagicIndicator(magicIndicator);
    }
}
