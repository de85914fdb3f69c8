/*
 * Shows one provider's evaluations, chosen by the "gpCode" extra, as a paged list the user can
 * filter by star level. Every query goes through searchEvaluaList, which posts the current
 * begin/end numbers and star filter as JSON with the stored DeviceToken. Each reply is appended to
 * mEvaluateResponseList, then a message 0 to MyHandler pushes that list into the adapter and
 * switches between the list and the no-data view. Filter clicks and pull-to-refresh go through
 * defaultSearch, which clears the list and rewinds paging before querying. onLoad instead moves
 * the range forward and appends the next page.
 */
package zhx.application.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;

import com.google.gson.Gson;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.MediaType;

import zhx.application.R;
import zhx.application.adapter.OtherEvaluateAdapter;
import zhx.application.bean.serviceproviders.EvaluateListRequest;
import zhx.application.bean.serviceproviders.EvaluateListResponse;
import zhx.application.global.BeanCallBack;
import zhx.application.global.GlobalConstants;
import zhx.application.util.SharedPrefUtils;
import zhx.application.view.StarRatingView;
import zhx.application.view.swiperefreshandload.SwipeRefreshLayout;
import zhx.application.view.swiperefreshandload.SwipeRefreshLayoutDirection;

public class OtherEvalueteActivity extends BaseActivity implements View.OnClickListener, SwipeRefreshLayout.OnRefreshListener {


    @BindView(R.id.im_title_back)
    ImageView imTitleBack;
    @BindView(R.id.tv_place_name)
    TextView tvPlaceName;
    @BindView(R.id.im_title_myHome)
    ImageView imTitleMyHome;
    @BindView(R.id.point_text)
    TextView pointText;
    @BindView(R.id.agent_text)
    TextView agentText;
    @BindView(R.id.selling_text)
    TextView sellingText;
    @BindView(R.id.starBar)
    StarRatingView starBar;
    @BindView(R.id.evaluate_count_text)
    TextView evaluateCountText;
    @BindView(R.id.checke_all)
    TextView checkeAll;
    @BindView(R.id.checke_star1)
    TextView checkeStar1;
    @BindView(R.id.checke_star2)
    TextView checkeStar2;
    @BindView(R.id.checke_star3)
    TextView checkeStar3;
    @BindView(R.id.checke_star4)
    TextView checkeStar4;
    @BindView(R.id.checke_star5)
    TextView checkeStar5;
    @BindView(R.id.refresh_layout)
    SwipeRefreshLayout refreshLayout;
    @BindView(R.id.evaluate_list)
    ListView evaluateList;
    @BindView(R.id.ll_no_data)
    LinearLayout llNoData;

    /**
     * Taken from the "gpCode" extra in initView and sent unchanged with every request.
     */
    private String mGpCode;
    /**
     * Begin and end numbers of the range sent as beginNum/endNum; defaultSearch resets them to 0
     * and PAGE_SIZE, and onLoad moves them forward.
     */
    private int mBeginNumber=0;//请求开始几个
    private int mEndNumber=20;
    /**
     * Comma-joined star codes sent as starScore: "0" while "All" is selected, "" when nothing is
     * selected, otherwise codes such as "6,2" built by resetStarCheckType.
     */
    private String mStarScore="0";
    private static final int PAGE_SIZE = 20;//每一页评论
    private OtherEvaluateAdapter mOtherEvaluateAdapter;//评价回复Adapter
    /**
     * Pages build up here across onLoad calls and are cleared only by defaultSearch; MyHandler
     * hands this list to the adapter.
     */
    private List<EvaluateListResponse> mEvaluateResponseList=new ArrayList<EvaluateListResponse>();
    /**
     * Toggle state for each star filter button; each flag is flipped together with its code in
     * mStarCheckedList, so the two stay in step.
     */
    private boolean mIsStar1Checked, mIsStar2Checked, mIsStar3Checked, mIsStar4Checked, mIsStar5Checked;
    /**
     * Created while the activity is constructed on the main thread, so handleMessage runs there
     * and can touch the views.
     */
    private MyHandler handler = new MyHandler();
    /**
     * Starts true to match the initial mStarScore of "0", meaning no star filter.
     */
    private boolean mIsAllChecked=true;//星星全部
    /**
     * Selected star codes in click order; resetStarCheckType rebuilds mStarScore from this list.
     */
    private List<String> mStarCheckedList=new ArrayList<>();//被选中 星星list

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initView reads the @BindView fields, so it runs after super.onCreate; the first page is
        // fetched straight after with the default range and "0" filter.
        initView();
        searchEvaluaList();
    }

    private void initView() {
        mGpCode=getIntent().getStringExtra("gpCode");
        String name=getIntent().getStringExtra("name");
        String general=getIntent().getStringExtra("general");
        String type=getIntent().getStringExtra("type");
        tvPlaceName.setText(name);
        // "general" is parsed with Float.valueOf for the star bar, so it needs to be numeric text
        // when present; when it is empty, the score text and rating keep their layout defaults.
        if (!TextUtils.isEmpty(general)){
            pointText.setText(mContext.getString(R.string.string_total_number, general));
            starBar.setRate(Float.valueOf(general));
        }
        // Only the exact string "0" shows agentText; any other value, including a missing extra,
        // shows sellingText.
        if ("0".equals(type)){
            agentText.setVisibility(View.VISIBLE);
            sellingText.setVisibility(View.GONE);
        }else {
            agentText.setVisibility(View.GONE);
            sellingText.setVisibility(View.VISIBLE);
        }
        initRefresh();
        initListener();
    }
    private void initListener() {
        imTitleBack.setOnClickListener(this);
        imTitleMyHome.setOnClickListener(this);
        checkeAll.setOnClickListener(this);
        checkeStar1.setOnClickListener(this);
        checkeStar2.setOnClickListener(this);
        checkeStar3.setOnClickListener(this);
        checkeStar4.setOnClickListener(this);
        checkeStar5.setOnClickListener(this);

    }

    /**
     * 查询评价详情：按当前分页序号和星级筛选请求评价列表
     */
    public void searchEvaluaList() {
        String urlString = GlobalConstants.SERVICE_QUERY_EVALUATION_DETAIL();
        String token = SharedPrefUtils.getString(this, "DeviceToken", "");
        // Without a 32-character DeviceToken the method returns before showing a loader or sending
        // anything, so neither callback runs and the list is not refreshed.
        if (token == null || token.length() != 32) {
            return;
        }
        EvaluateListRequest evaluateListRequest = new EvaluateListRequest();
        evaluateListRequest.setGpCode(mGpCode);
        // The query type is always "1"; only the range and starScore change between calls.
        evaluateListRequest.setQueryType("1");
        evaluateListRequest.setBeginNum(String.valueOf(mBeginNumber));
        evaluateListRequest.setEndNum(String.valueOf(mEndNumber));
        evaluateListRequest.setStarScore(mStarScore);
        Gson gson = new Gson();
        String searchEvaluateJson = gson.toJson(evaluateListRequest);

        // The URL is used both as the loader key and as the OkHttp request tag.
        showCancelLoading(urlString);
        OkHttpUtils.postString().url(urlString).addHeader("DeviceToken", token)
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .content(searchEvaluateJson).tag(urlString).build()
                .execute(new BeanCallBack<List<EvaluateListResponse>>() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // On failure the loader is dismissed, the refresh layout is enabled again,
                        // and MyHandler redraws whatever is already in mEvaluateResponseList.
                        // After defaultSearch that list is empty, so the no-data view appears.
                        dismissLoadingDialog();
                        refreshLayout.setEnabled(true);
                        handler.sendEmptyMessage(0);
                        evaluateCountText.setText(String.format(getString(R.string.evaluate_count), "0"));

                    }

                    @Override
                    public void onResponse(List<EvaluateListResponse> response, int id) {
                        dismissLoadingDialog();
                        refreshLayout.setEnabled(true);
                        if (response != null && !response.isEmpty()) {
                            // The total count is read from the first item only, so every item is
                            // assumed to carry the same overall total.
                            String totalNum = response.get(0).getTotalNum();
                            evaluateCountText.setText(String.format(getString(R.string.evaluate_count), totalNum));
                            // Items are appended, not replaced; clearing for a new query happens
                            // earlier in defaultSearch.
                            mEvaluateResponseList.addAll(response);
                            handler.sendEmptyMessage(0);
                            // A page shorter than PAGE_SIZE is taken as the last one, and the
                            // layout is switched to TOP direction. defaultSearch sets BOTH again
                            // for the next query.
                            if (response.size() < PAGE_SIZE) {
                                refreshLayout.setDirection(SwipeRefreshLayoutDirection.TOP);
                            }
                        } else {
                            // An empty or null reply also limits the layout to TOP and shows a
                            // count of 0, then redraws the current list.
                            refreshLayout.setDirection(SwipeRefreshLayoutDirection.TOP);
                            evaluateCountText.setText(String.format(getString(R.string.evaluate_count), "0"));
                            handler.sendEmptyMessage(0);
                        }

                    }
                });

    }

    /**
     * Back finishes the screen and Home opens MainActivity before finishing. Every filter click
     * updates the button styles and the star codes, then runs defaultSearch, so the list always
     * restarts from the first page.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.im_title_back://返回按钮
                finish();
                break;
            //首页
            case R.id.im_title_myHome:
                Intent intentHome=new Intent(this, MainActivity.class);
                startActivity(intentHome);
                finish();
                break;
            //全部
            case R.id.checke_all://  全部
                // Selecting "All" clears every star flag and code and sets mStarScore to "0".
                // Clicking it again while selected leaves no filter chosen and sends mStarScore
                // "".
                if (!mIsAllChecked) {
                    mIsAllChecked = true;
                    mIsStar1Checked = false;
                    mIsStar2Checked = false;
                    mIsStar3Checked = false;
                    mIsStar4Checked = false;
                    mIsStar5Checked = false;
                    mStarScore="0";
                    mStarCheckedList.clear();
                    checkeAll.setTextColor(getResources().getColor(R.color.color_FFBD00));
                    checkeStar1.setTextColor(getResources().getColor(R.color.color_999999));
                    checkeStar2.setTextColor(getResources().getColor(R.color.color_999999));
                    checkeStar3.setTextColor(getResources().getColor(R.color.color_999999));
                    checkeStar4.setTextColor(getResources().getColor(R.color.color_999999));
                    checkeStar5.setTextColor(getResources().getColor(R.color.color_999999));
                    checkeAll.setBackgroundResource(R.drawable.service_shape_star_selected);
                    checkeStar1.setBackgroundResource(R.drawable.service_shape_filter_normal);
                    checkeStar2.setBackgroundResource(R.drawable.service_shape_filter_normal);
                    checkeStar3.setBackgroundResource(R.drawable.service_shape_filter_normal);
                    checkeStar4.setBackgroundResource(R.drawable.service_shape_filter_normal);
                    checkeStar5.setBackgroundResource(R.drawable.service_shape_filter_normal);
                } else {
                    mIsAllChecked = false;
                    mStarScore="";
                    mStarCheckedList.clear();
                    checkeAll.setTextColor(getResources().getColor(R.color.color_999999));
                    checkeAll.setBackgroundResource(R.drawable.service_shape_filter_normal);
                }
                defaultSearch();//根据条件 查询
                break;
            // Star buttons 1 to 5 send the codes "2", "4", "6", "8" and "10". Checking any star
            // deselects "All", but unchecking the last star does not select it again, which leaves
            // mStarScore as "".
            case R.id.checke_star1:// 1星
                if (!mIsStar1Checked) {
                    mIsStar1Checked = true;
                    mIsAllChecked = false;
                    checkeAll.setTextColor(getResources().getColor(R.color.color_999999));
                    checkeStar1.setTextColor(getResources().getColor(R.color.color_FFBD00));
                    checkeAll.setBackgroundResource(R.drawable.service_shape_filter_normal);
                    checkeStar1.setBackgroundResource(R.drawable.service_shape_star_selected);
                } else {
                    mIsStar1Checked = false;
                    checkeStar1.setTextColor(getResources().getColor(R.color.color_999999));
                    checkeStar1.setBackgroundResource(R.drawable.service_shape_filter_normal);
                }
                resetStarCheckType("2");
                defaultSearch();//根据条件 查询
                break;
            case R.id.checke_star2://2星
                if (!mIsStar2Checked) {
                    mIsStar2Checked = true;
                    mIsAllChecked = false;
                    checkeAll.setTextColor(getResources().getColor(R.color.color_999999));
                    checkeStar2.setTextColor(getResources().getColor(R.color.color_FFBD00));
                    checkeAll.setBackgroundResource(R.drawable.service_shape_filter_normal);
                    checkeStar2.setBackgroundResource(R.drawable.service_shape_star_selected);
                } else {
                    mIsStar2Checked = false;
                    checkeStar2.setTextColor(getResources().getColor(R.color.color_999999));
                    checkeStar2.setBackgroundResource(R.drawable.service_shape_filter_normal);
                }
                resetStarCheckType("4");
                defaultSearch();//根据条件 查询
                break;
            case R.id.checke_star3://3星
                if (!mIsStar3Checked) {
                    mIsStar3Checked = true;
                    mIsAllChecked = false;
                    checkeAll.setTextColor(getResources().getColor(R.color.color_999999));
                    checkeStar3.setTextColor(getResources().getColor(R.color.color_FFBD00));
                    checkeAll.setBackgroundResource(R.drawable.service_shape_filter_normal);
                    checkeStar3.setBackgroundResource(R.drawable.service_shape_star_selected);
                } else {
                    mIsStar3Checked = false;
                    checkeStar3.setTextColor(getResources().getColor(R.color.color_999999));
                    checkeStar3.setBackgroundResource(R.drawable.service_shape_filter_normal);
                }
                resetStarCheckType("6");
                defaultSearch();//根据条件 查询
                break;
            case R.id.checke_star4://4星
                if (!mIsStar4Checked) {
                    mIsStar4Checked = true;
                    mIsAllChecked = false;
                    checkeAll.setTextColor(getResources().getColor(R.color.color_999999));
                    checkeStar4.setTextColor(getResources().getColor(R.color.color_FFBD00));
                    checkeAll.setBackgroundResource(R.drawable.service_shape_filter_normal);
                    checkeStar4.setBackgroundResource(R.drawable.service_shape_star_selected);
                } else {
                    mIsStar4Checked = false;
                    checkeStar4.setTextColor(getResources().getColor(R.color.color_999999));
                    checkeStar4.setBackgroundResource(R.drawable.service_shape_filter_normal);
                }
                resetStarCheckType("8");
                defaultSearch();//根据条件 查询
                break;
            case R.id.checke_star5://5星
                if (!mIsStar5Checked) {
                    mIsStar5Checked = true;
                    mIsAllChecked = false;
                    checkeAll.setTextColor(getResources().getColor(R.color.color_999999));
                    checkeStar5.setTextColor(getResources().getColor(R.color.color_FFBD00));
                    checkeAll.setBackgroundResource(R.drawable.service_shape_filter_normal);
                    checkeStar5.setBackgroundResource(R.drawable.service_shape_star_selected);
                } else {
                    mIsStar5Checked = false;
                    checkeStar5.setTextColor(getResources().getColor(R.color.color_999999));
                    checkeStar5.setBackgroundResource(R.drawable.service_shape_filter_normal);
                }
                resetStarCheckType("10");
                defaultSearch();//根据条件 查询
                break;

        }
    }
    //星星 被选择
    private void resetStarCheckType(String  receiptType) {
        // Toggles one code in mStarCheckedList and rebuilds mStarScore by joining the list with
        // commas. For example, checking star 3 then star 1 gives ["6","2"] and "6,2"; unchecking
        // star 3 afterwards gives "2".
        if (!mStarCheckedList.contains(receiptType)) {//list里没有该值，就add
            mStarCheckedList.add(receiptType);
            mStarScore="";
            for (String receiptType1 : mStarCheckedList) {
                mStarScore+=receiptType1+",";
            }
            // The list is non-empty here, so removing the trailing comma is always possible.
            mStarScore=mStarScore.substring(0,mStarScore.length()-1);
        } else {
            mStarCheckedList.remove(receiptType);
            mStarScore="";
            for (String receiptType1 : mStarCheckedList) {
                mStarScore+=receiptType1+",";
            }
            // After a removal the list may be empty. The substring call is skipped then, because
            // substring(0, -1) on "" would throw.
            if (TextUtils.isEmpty(mStarScore)){
                mStarScore="";
            }else {
                mStarScore=mStarScore.substring(0,mStarScore.length()-1);
            }
        }
    }

    /**
     * Pull-to-refresh runs the same reset query as a filter change, keeping the current star
     * filter.
     */
    @Override
    public void onRefresh(int direction) {
        defaultSearch();//根据条件 查询

    }

    @Override
    public void onLoad(int direction) {
        try{
            // Moves the range one page forward without clearing the list. Starting from 0 and 20,
            // the first load asks for 21 to 40 and the next for 41 to 60.
            mBeginNumber=mEndNumber+1;
            mEndNumber=mEndNumber+PAGE_SIZE;
            searchEvaluaList();
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * 默认-查询-搜索
     * 1 清空已加载的评价
     * 2 初始化开始结束序号
     * 3 网络请求
     */
    private void defaultSearch() {
        try{
            // Clearing before the request means a failed or empty reply shows the no-data view
            // instead of the old results.
            mEvaluateResponseList.clear();
            mBeginNumber=0;
            mEndNumber=PAGE_SIZE;
            // Undoes the TOP limit set after a short or empty page, so loading further pages works
            // again.
            refreshLayout.setDirection(SwipeRefreshLayoutDirection.BOTH);
            searchEvaluaList();
        }catch (Exception e){
            e.printStackTrace();
        }
    }


    //初始化 刷新控件和评价列表
    private void initRefresh() {
        // The adapter starts with a null list and receives data only through MyHandler; this
        // activity gets both refresh and load callbacks.
        refreshLayout.setColorSchemeResources(R.color.colorAccent, R.color.colorPrimary, R.color.colorPrimaryDark);

        refreshLayout.setFirstIndex(0);
        refreshLayout.setOnRefreshListener(this);

        mOtherEvaluateAdapter=new OtherEvaluateAdapter(OtherEvalueteActivity.this,null);
        evaluateList.setAdapter(mOtherEvaluateAdapter);
    }


    /**
     * Only message 0 is handled: it passes the accumulated list to the adapter and stops the
     * refresh spinner.
     */
    class MyHandler extends Handler {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 0:
                    mOtherEvaluateAdapter.updateList(mEvaluateResponseList);//更新评价列表

                    refreshLayout.setRefreshing(false);
                    // Visibility depends on the adapter's count after the update. With no rows,
                    // the refresh layout and list are hidden and llNoData is shown.
                    if (mOtherEvaluateAdapter.getCount() > 0) {//有数据
                        refreshLayout.setVisibility(View.VISIBLE);
                        evaluateList.setVisibility(View.VISIBLE);
                        llNoData.setVisibility(View.GONE);
                    } else {// 没数据
                        refreshLayout.setVisibility(View.GONE);
                        evaluateList.setVisibility(View.GONE);
                        llNoData.setVisibility(View.VISIBLE);

                    }
                    break;

                default:
                    break;
            }
        }

    }

    /**
     * Layout used by BaseActivity for this screen.
     */
    @Override
    protected int getLayoutId() {
        return R.layout.activity_other_evaluate;
    }
}
