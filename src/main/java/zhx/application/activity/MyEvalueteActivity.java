/*
 * Shows the user's evaluations in a paged, pull-to-refresh list with an "all" filter and five star
 * filters. Start-up calls initView and then searchEvaluaList. A filter click updates the highlight
 * flags and the comma-joined star string, then defaultSearch clears the collected results and
 * requests the first page again. Each request sends the page window and the filter as JSON with
 * the device token in a header. Results are appended to a shared list, and a main-thread message
 * pushes that list into the adapter and swaps between the list and the empty placeholder.
 * Pull-down restarts from the first page; pull-up moves the window forward one page.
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
import zhx.application.adapter.MyEvaluateAdapter;
import zhx.application.bean.serviceproviders.EvaluateListRequest;
import zhx.application.bean.serviceproviders.EvaluateListResponse;
import zhx.application.global.BeanCallBack;
import zhx.application.global.GlobalConstants;
import zhx.application.util.SharedPrefUtils;
import zhx.application.view.swiperefreshandload.SwipeRefreshLayout;
import zhx.application.view.swiperefreshandload.SwipeRefreshLayoutDirection;

/**
 * 我的评价
 */

public class MyEvalueteActivity extends BaseActivity implements View.OnClickListener, SwipeRefreshLayout.OnRefreshListener {


  @BindView(R.id.im_title_back)
  ImageView imTitleBack;

  @BindView(R.id.im_title_myHome)
  ImageView imTitleMyHome;

  /**
   * Filter chips. A selected chip gets the accent text colour and the selected background; any
   * other chip gets grey text and the normal background.
   */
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


  @BindView(R.id.evaluate_list)
  ListView evaluateList;

  /**
   * Shows the server's total number of matches, taken from the first returned item, or 0 on error
   * or an empty result.
   */
  @BindView(R.id.evaluate_count_text)
  TextView evaluateCountText;

  @BindView(R.id.refresh_layout)
  SwipeRefreshLayout refreshLayout;

  /**
   * Placeholder shown in place of the list whenever the adapter is empty after a response.
   */
  @BindView(R.id.ll_no_data)
  LinearLayout llNoData;

  /****************************************************************
   *  参数变量
   ***************************************************************/
  //查询开始条数
  private int mBeginNumber = 0;

  //查询结束条数
  private int mEndNumber = 20;

  /**
   * Width of one page window. The first request asks for 0 to 20; the first load-more asks for 21
   * to 40.
   */
  private static final int PAGE_SIZE = 20;

  /**
   * Star filter sent to the server. It is "0" when "all" is selected, "" when nothing is selected,
   * and otherwise the selected codes joined by commas, such as "2,6".
   */
  private String mStarScore = "0";
  /**
   * Highlight state of each star chip; each flag is flipped by its own click.
   */
  private boolean mIsStar1Checked;
  private boolean mIsStar2Checked;
  private boolean mIsStar3Checked;
  private boolean mIsStar4Checked;
  private boolean mIsStar5Checked;



  //评价信息
  private List<EvaluateListResponse> mEvaluateResponseList = new ArrayList<>();

  private MyEvaluateAdapter mMyEvaluateAdapter;

  /**
   * Created together with the activity, so it handles messages on the main thread, and the network
   * callbacks post through it.
   */
  private MyHandler handler = new MyHandler();

  /**
   * Starts true to match the initial "0" star score, so the first load is unfiltered.
   */
  private boolean mIsAllChecked = true;


  @Override
  protected int getLayoutId() {
    return R.layout.activity_my_evaluate;
  }

  /**
   * initView must run first: it creates the adapter and the listeners that the response handling
   * relies on.
   */
  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    initView();
    searchEvaluaList();

  }

  /**
   * The adapter starts with no data; rows arrive later through updateList in the handler.
   */
  private void initView() {
    refreshLayout.setColorSchemeResources(R.color.colorAccent, R.color.colorPrimary, R.color.colorPrimaryDark);
    refreshLayout.setFirstIndex(0);
    refreshLayout.setOnRefreshListener(this);

    mMyEvaluateAdapter  = new MyEvaluateAdapter(MyEvalueteActivity.this,null);
    evaluateList.setAdapter(mMyEvaluateAdapter);

    imTitleBack.setOnClickListener(this);
    imTitleMyHome.setOnClickListener(this);
    checkeAll.setOnClickListener(this);
    checkeStar1.setOnClickListener(this);
    checkeStar2.setOnClickListener(this);
    checkeStar3.setOnClickListener(this);
    checkeStar4.setOnClickListener(this);
    checkeStar5.setOnClickListener(this);
  }


  /*
   * Binding控件事件
   */
  @Override
  public void onClick(View v) {
    // Title buttons leave the screen. Every filter branch ends in defaultSearch, so results always
    // restart from the first page under the new filter.
    switch (v.getId()) {
      case R.id.im_title_back:
        this.finish();
        break;
      case R.id.im_title_myHome:
        startActivity(new Intent(MyEvalueteActivity.this, MainActivity.class));
        this.finish();
        break;
      // When "all" is off, this turns it on: it clears every star flag and the selection list and
      // sets the score to "0". When "all" is already on, it turns it off and leaves an empty score
      // with no stars selected.
      case R.id.checke_all:
        if (!mIsAllChecked) {
          mIsAllChecked = true;
          mIsStar1Checked = false;
          mIsStar2Checked = false;
          mIsStar3Checked = false;
          mIsStar4Checked = false;
          mIsStar5Checked = false;
          mStarScore = "0";
          mStarCheckedList.clear();
          checkeAll.setTextColor(MyEvalueteActivity.this.getResources().getColor(R.color.color_FFBD00));
          checkeStar1.setTextColor(MyEvalueteActivity.this.getResources().getColor(R.color.color_999999));
          checkeStar2.setTextColor(MyEvalueteActivity.this.getResources().getColor(R.color.color_999999));
          checkeStar3.setTextColor(MyEvalueteActivity.this.getResources().getColor(R.color.color_999999));
          checkeStar4.setTextColor(MyEvalueteActivity.this.getResources().getColor(R.color.color_999999));
          checkeStar5.setTextColor(MyEvalueteActivity.this.getResources().getColor(R.color.color_999999));
          checkeAll.setBackgroundResource(R.drawable.service_shape_star_selected);
          checkeStar1.setBackgroundResource(R.drawable.service_shape_filter_normal);
          checkeStar2.setBackgroundResource(R.drawable.service_shape_filter_normal);
          checkeStar3.setBackgroundResource(R.drawable.service_shape_filter_normal);
          checkeStar4.setBackgroundResource(R.drawable.service_shape_filter_normal);
          checkeStar5.setBackgroundResource(R.drawable.service_shape_filter_normal);


        } else {
          mIsAllChecked = false;
          mStarScore = "";
          mStarCheckedList.clear();
          checkeAll.setTextColor(MyEvalueteActivity.this.getResources().getColor(R.color.color_999999));
          checkeAll.setBackgroundResource(R.drawable.service_shape_filter_normal);
        }
        defaultSearch();
        break;


      // Each star chip toggles its own code in the selection list: star N adds or removes code 2N
      // ("2", "4", "6", "8", "10"). Selecting a star also turns off the "all" highlight.
      case R.id.checke_star1:
        if (!mIsStar1Checked) {
          mIsStar1Checked = true;
          mIsAllChecked = false;
          checkeAll.setTextColor(MyEvalueteActivity.this.getResources().getColor(R.color.color_999999));
          checkeStar1.setTextColor(MyEvalueteActivity.this.getResources().getColor(R.color.color_FFBD00));
          checkeAll.setBackgroundResource(R.drawable.service_shape_filter_normal);
          checkeStar1.setBackgroundResource(R.drawable.service_shape_star_selected);

        } else {
          mIsStar1Checked = false;
          checkeStar1.setTextColor(MyEvalueteActivity.this.getResources().getColor(R.color.color_999999));
          checkeStar1.setBackgroundResource(R.drawable.service_shape_filter_normal);

        }
        resetStarCheckType("2");
        defaultSearch();
        break;


      case R.id.checke_star2:
        if (!mIsStar2Checked) {
          mIsStar2Checked = true;
          mIsAllChecked = false;
          checkeAll.setTextColor(MyEvalueteActivity.this.getResources().getColor(R.color.color_999999));
          checkeStar2.setTextColor(MyEvalueteActivity.this.getResources().getColor(R.color.color_FFBD00));
          checkeAll.setBackgroundResource(R.drawable.service_shape_filter_normal);
          checkeStar2.setBackgroundResource(R.drawable.service_shape_star_selected);

        } else {
          mIsStar2Checked = false;
          checkeStar2.setTextColor(MyEvalueteActivity.this.getResources().getColor(R.color.color_999999));
          checkeStar2.setBackgroundResource(R.drawable.service_shape_filter_normal);

        }
        resetStarCheckType("4");
        defaultSearch();
        break;


      case R.id.checke_star3:
        if (!mIsStar3Checked) {
          mIsStar3Checked = true;
          mIsAllChecked = false;
          checkeAll.setTextColor(MyEvalueteActivity.this.getResources().getColor(R.color.color_999999));
          checkeStar3.setTextColor(MyEvalueteActivity.this.getResources().getColor(R.color.color_FFBD00));
          checkeAll.setBackgroundResource(R.drawable.service_shape_filter_normal);
          checkeStar3.setBackgroundResource(R.drawable.service_shape_star_selected);


        } else {
          mIsStar3Checked = false;
          checkeStar3.setTextColor(MyEvalueteActivity.this.getResources().getColor(R.color.color_999999));
          checkeStar3.setBackgroundResource(R.drawable.service_shape_filter_normal);

        }
        resetStarCheckType("6");
        defaultSearch();
        break;

      case R.id.checke_star4:
        if (!mIsStar4Checked) {
          mIsStar4Checked = true;
          mIsAllChecked = false;
          checkeAll.setTextColor(MyEvalueteActivity.this.getResources().getColor(R.color.color_999999));
          checkeStar4.setTextColor(MyEvalueteActivity.this.getResources().getColor(R.color.color_FFBD00));
          checkeAll.setBackgroundResource(R.drawable.service_shape_filter_normal);
          checkeStar4.setBackgroundResource(R.drawable.service_shape_star_selected);


        } else {
          mIsStar4Checked = false;
          checkeStar4.setTextColor(MyEvalueteActivity.this.getResources().getColor(R.color.color_999999));
          checkeStar4.setBackgroundResource(R.drawable.service_shape_filter_normal);


        }
        resetStarCheckType("8");
        defaultSearch();
        break;


      case R.id.checke_star5:
        if (!mIsStar5Checked) {
          mIsStar5Checked = true;
          mIsAllChecked = false;
          checkeAll.setTextColor(MyEvalueteActivity.this.getResources().getColor(R.color.color_999999));
          checkeStar5.setTextColor(MyEvalueteActivity.this.getResources().getColor(R.color.color_FFBD00));
          checkeAll.setBackgroundResource(R.drawable.service_shape_filter_normal);
          checkeStar5.setBackgroundResource(R.drawable.service_shape_star_selected);

        } else {
          mIsStar5Checked = false;
          checkeStar5.setTextColor(MyEvalueteActivity.this.getResources().getColor(R.color.color_999999));
          checkeStar5.setBackgroundResource(R.drawable.service_shape_filter_normal);

        }

        resetStarCheckType("10");
        defaultSearch();
        break;
    }
  }

  //多选操作
  private List<String> mStarCheckedList = new ArrayList<>();

  /**
   * Pull-down throws away the collected pages and reloads from the first window.
   */
  @Override
  public void onRefresh(int sortLoadListener) {
    defaultSearch();
  }

  /**
   * Moves the window one page forward from the last end. After the first page (0 to 20), begin
   * becomes 21 and end becomes 40.
   */
  @Override
  public void onLoad(int sortLoadListener) {
    try {
      mBeginNumber = mEndNumber + 1;
      mEndNumber += PAGE_SIZE;
      searchEvaluaList();
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  /**
   * Handles only message 0: it refreshes the adapter from the collected list, stops the spinner,
   * and shows either the list or the placeholder.
   */
  class MyHandler extends Handler {

    @Override
    public void handleMessage(Message msg) {
      if (msg.what == 0) {
        mMyEvaluateAdapter.updateList(mEvaluateResponseList);

        refreshLayout.setRefreshing(false);
        if (mMyEvaluateAdapter.getCount() > 0) {
          refreshLayout.setVisibility(View.VISIBLE);
          evaluateList.setVisibility(View.VISIBLE);
          llNoData.setVisibility(View.GONE);
        } else {
          refreshLayout.setVisibility(View.GONE);
          evaluateList.setVisibility(View.GONE);
          llNoData.setVisibility(View.VISIBLE);
        }
      }
    }
  }

  /**
   * Clears the list before the request so the new results replace the old ones. It also re-enables
   * load-more (BOTH), because an earlier short page may have limited the layout to TOP.
   */
  private void defaultSearch() {
    try {
      mEvaluateResponseList.clear();
      mBeginNumber = 0;
      mEndNumber = PAGE_SIZE;
      refreshLayout.setDirection(SwipeRefreshLayoutDirection.BOTH);
      searchEvaluaList();
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  /**
   * Toggles the code in the selection list, then rebuilds the comma-joined score. For example,
   * ["2","6"] gives "2,6," and then "2,6".
   */
  private void resetStarCheckType(String starCheckType) {

    if (!mStarCheckedList.contains(starCheckType)) {
      mStarCheckedList.add(starCheckType);
      mStarScore = "";

      for (String starCheckedType : mStarCheckedList) {
        mStarScore += starCheckedType + ",";
      }
      // The list cannot be empty in this branch, since a code was just added, so trimming the
      // trailing comma is safe.
      mStarScore = mStarScore.substring(0, mStarScore.length() - 1);
    } else {
      mStarCheckedList.remove(starCheckType);
      mStarScore = "";
      for (String starCheckedType : mStarCheckedList) {
        mStarScore += starCheckedType + ",";
      }

      // After removing the last code the string is empty, and substring(0, -1) would throw, so the
      // trim is skipped.
      if (TextUtils.isEmpty(mStarScore)) {
        mStarScore = "";
      } else {
        mStarScore = mStarScore.substring(0, mStarScore.length() - 1);
      }

    }
  }

  /**
   * Returns with no request, no dialog and no list update unless the stored device token is
   * exactly 32 characters long.
   */
  public void searchEvaluaList() {
    // 获取URL
    String url = GlobalConstants.SERVICE_QUERY_EVALUATION_DETAIL();
    // 请求参数
    String token = SharedPrefUtils.getString(this, "DeviceToken", "");
    if (token == null || token.length() != 32) {
      return;
    }
    EvaluateListRequest request = new EvaluateListRequest();
    request.setQueryType("0");
    request.setBeginNum(String.valueOf(mBeginNumber));
    request.setEndNum(String.valueOf(mEndNumber));
    request.setStarScore(mStarScore);
    // The username may be null when none is stored; the body is still serialized and sent.
    request.setUserName(SharedPrefUtils.getString(MyEvalueteActivity.this, "username", null));
    String gsonStr = new Gson().toJson(request);


    // The url is also used as the request tag below, the same value given to showCancelLoading.
    showCancelLoading(url);
    // 请求开始
    OkHttpUtils.postString()
            .url(url)
            .addHeader("DeviceToken", token)
            .mediaType(MediaType.parse("application/json; charset=utf-8"))
            .content(gsonStr)
            .tag(url)
            .build()
            .execute(new BeanCallBack<List<EvaluateListResponse>>() {
              // On failure the count shows 0, but message 0 still runs. During load-more the pages
              // already collected stay visible; after a reset the list is empty and the
              // placeholder appears.
              @Override
              public void onError(Call call, Exception e, int id) {
                dismissLoadingDialog();
                refreshLayout.setEnabled(true);
                handler.sendEmptyMessage(0);
                evaluateCountText.setText(String.format(getString(R.string.evaluate_count), "0"));
              }

              @Override
              public void onResponse(List<EvaluateListResponse> response, int id) {
                dismissLoadingDialog();
                refreshLayout.setEnabled(true);
                // The total comes from the first item, so it reflects all matches on the server,
                // not this page's size.
                if (response != null && !response.isEmpty()) {
                  String totalCount = response.get(0).getTotalNum();
                  evaluateCountText.setText(String.format(getString(R.string.evaluate_count), totalCount));
                  mEvaluateResponseList.addAll(response);
                  handler.sendEmptyMessage(0);
                  // A page shorter than PAGE_SIZE, for example 13 items, means there is nothing
                  // more to fetch. Pull-up is turned off until defaultSearch sets BOTH again.
                  if (response.size() < PAGE_SIZE) {
                    refreshLayout.setDirection(SwipeRefreshLayoutDirection.TOP);
                  }
                } else {
                  // An empty page also ends load-more, and the handler decides between the list
                  // and the placeholder based on what has been collected so far.
                  refreshLayout.setDirection(SwipeRefreshLayoutDirection.TOP);
                  evaluateCountText.setText(String.format(getString(R.string.evaluate_count), "0"));
                  handler.sendEmptyMessage(0);
                }
              }
            });
  }
}
