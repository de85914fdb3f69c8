/*
 * Lists service providers page by page from a GET endpoint, with a name search, three sort orders,
 * a provider-type filter, pull-to-refresh and load-more. search(true) starts over at page 1 and
 * replaces the list, while search(false) asks for pageNumber + 1 and appends; both read the shared
 * sort, filter and name fields, and each successful answer goes through showList to switch between
 * the list and the empty view. A sequence number lets only the latest request update the screen,
 * so quick changes of sort or filter cannot mix pages. Tapping a row opens the details page with
 * that provider's id.
 */
package zhx.application.activity;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.google.gson.Gson;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

import zhx.application.R;
import zhx.application.adapter.ProviderAdapter;
import zhx.application.bean.ErrorMessage;
import zhx.application.bean.ProviderList;
import zhx.application.bean.ServiceProviderResponse;
import zhx.application.databinding.ActivityServiceProvidersListBinding;
import zhx.application.databinding.LayoutSearchProviderBinding;
import zhx.application.databinding.PopServiceFilterBinding;
import zhx.application.global.BeanCallBack;
import zhx.application.global.GlobalConstants;
import zhx.application.util.SharedPrefUtils;
import zhx.application.util.ToastUtil;
import zhx.application.view.swiperefreshandload.SwipeRefreshLayout;

/**
 * 服务商列表（首页“服务商”）：按名称搜索，默认/评分/销量排序，按类型筛选，下拉刷新、上拉加载下一页。
 * 点击一项进入服务商详情（extra "id"）。无 extras。
 */
public class ServiceProvidersListActivity extends BaseActivity implements View.OnClickListener, SwipeRefreshLayout.OnRefreshListener {

    /**
     * Sent as the page size and used as the hasMore threshold: a page with fewer rows than this is
     * taken as the last one.
     */
    private static final int PAGE_SIZE = 15;
    /** 排序：0 默认，1 评分，2 销量 */
    private static final String SORT_DEFAULT = "0";
    private static final String SORT_EVALUATE = "1";
    private static final String SORT_VOLUME = "2";

    private ActivityServiceProvidersListBinding binding;
    private LayoutSearchProviderBinding searchBinding;
    private PopServiceFilterBinding filterBinding;
    private PopupWindow filterWindow;

    private final List<ProviderList> providers = new ArrayList<>();
    private ProviderAdapter adapter;
    private String sort = SORT_DEFAULT;
    /** 筛选的服务商类型：0 代售点，1 互联网代售点 */
    private boolean filterAgent;
    private boolean filterSelling;
    /**
     * Search text captured when a first-page search starts, so later pages use the same name even
     * if the box has been edited since.
     */
    private String name = "";
    /** 已加载的页数 */
    private int pageNumber;
    /**
     * Set from the size of the last page; when false, pulling up shows a toast instead of
     * requesting.
     */
    private boolean hasMore = true;
    /** 最近一次请求的序号，旧请求的结果丢弃 */
    private int requestSeq;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_service_providers_list;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityServiceProvidersListBinding.bind(((ViewGroup) findViewById(android.R.id.content)).getChildAt(0));
        initView();
        // Initial load of page 1 with the default sort, no type filter and an empty name.
        search(true);
    }

    private void initView() {
        View back = findViewById(R.id.im_title_back);
        if (back != null) {
            back.setOnClickListener(this);
        }
        View home = findViewById(R.id.im_title_myHome);
        if (home != null) {
            home.setOnClickListener(this);
        }
        TextView title = (TextView) findViewById(R.id.tv_title);
        if (title != null) {
            title.setText("服务商");
        }

        // 搜索框（布局里没有时放在标题栏下面）
        View searchRoot = findViewById(R.id.et_search);
        if (searchRoot == null) {
            searchBinding = LayoutSearchProviderBinding.inflate(getLayoutInflater(), binding.getRoot(), false);
            // The bar goes right after the root child that contains the back button, found by
            // walking up its parents; if no such child is found it goes in at index 0.
            int index = 0;
            if (back != null) {
                View top = back;
                while (top.getParent() instanceof View && top.getParent() != binding.getRoot()) {
                    top = (View) top.getParent();
                }
                if (top.getParent() == binding.getRoot()) {
                    index = binding.getRoot().indexOfChild(top) + 1;
                }
            }
            binding.getRoot().addView(searchBinding.getRoot(), index);
        } else {
            // When the layout already has the box, the binding attaches to its parent as the
            // search bar's root.
            searchBinding = LayoutSearchProviderBinding.bind((View) searchRoot.getParent());
        }
        searchBinding.etSearch.setHint("请输入服务商名称");
        searchBinding.etSearch.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        searchBinding.etSearch.setSingleLine(true);
        searchBinding.etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Searches on the IME search action or on the Enter key-down event only, so a
                // hardware Enter triggers one search rather than two.
                if (actionId == EditorInfo.IME_ACTION_SEARCH
                        || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN)) {
                    hintKbTwo();
                    search(true);
                    return true;
                }
                return false;
            }
        });
        searchBinding.ivSearchClear.setOnClickListener(this);

        binding.sortDefaultLayout.setOnClickListener(this);
        binding.sortEvaluateLayout.setOnClickListener(this);
        binding.sortVolumeLayout.setOnClickListener(this);
        binding.filterLayout.setOnClickListener(this);
        showSort();

        binding.refreshLayout.setColorSchemeResources(R.color.colorAccent, R.color.colorPrimary, R.color.colorPrimaryDark);
        binding.refreshLayout.setFirstIndex(1);
        binding.refreshLayout.setOnRefreshListener(this);

        adapter = new ProviderAdapter(this, providers);
        binding.listProvince.setAdapter(adapter);
        binding.listProvince.setDivider(null);
        binding.listProvince.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Positions outside the loaded rows are ignored so get(position) cannot throw.
                if (position < 0 || position >= providers.size()) {
                    return;
                }
                startActivity(new Intent(ServiceProvidersListActivity.this, ServiceProviderDetailsActivity.class)
                        .putExtra("id", providers.get(position).getId()));
            }
        });
        // The list starts visible; the empty view appears only after an answer leaves the list
        // empty.
        binding.llAllData.setVisibility(View.VISIBLE);
        binding.llNoData.setVisibility(View.GONE);
    }

    @Override
    public void onRefresh(int index) {
        search(true);
    }

    @Override
    public void onLoad(int index) {
        // A pull-up after the last page only stops the spinner and tells the user there are no
        // more providers.
        if (hasMore) {
            search(false);
        } else {
            binding.refreshLayout.setRefreshing(false);
            ToastUtil.showShort(this, "没有更多服务商了");
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.im_title_back:
                finish();
                break;
            case R.id.im_title_myHome:
                startActivity(new Intent(this, MainActivity.class));
                finish();
                break;
            case R.id.iv_search_clear:
                // Clearing the text and searching at once reloads page 1 without a name filter.
                searchBinding.etSearch.setText("");
                search(true);
                break;
            case R.id.sort_default_layout:
                changeSort(SORT_DEFAULT);
                break;
            case R.id.sort_evaluate_layout:
                changeSort(SORT_EVALUATE);
                break;
            case R.id.sort_volume_layout:
                changeSort(SORT_VOLUME);
                break;
            case R.id.filter_layout:
                showFilter();
                break;
            case R.id.txtv_clear:
                // Only unticks the boxes in the popup; nothing takes effect until 完成 is pressed.
                filterBinding.checkboxAgent.setChecked(false);
                filterBinding.checkboxSelling.setChecked(false);
                break;
            case R.id.txtv_complete:
                // Commits the ticks and marks the filter icon only when exactly one type is
                // chosen, since both or neither mean no type filter.
                filterAgent = filterBinding.checkboxAgent.isChecked();
                filterSelling = filterBinding.checkboxSelling.isChecked();
                binding.filterImage.setSelected(filterAgent != filterSelling);
                filterWindow.dismiss();
                search(true);
                break;
            case R.id.bg_view:
                filterWindow.dismiss();
                break;
            default:
                break;
        }
    }

    private void changeSort(String newSort) {
        // Tapping the active sort is ignored so the list is not reloaded.
        if (newSort.equals(sort)) {
            return;
        }
        sort = newSort;
        showSort();
        search(true);
    }

    /**
     * Marks the layout and icon of the active sort as selected and clears the other two.
     */
    private void showSort() {
        binding.sortDefaultLayout.setSelected(SORT_DEFAULT.equals(sort));
        binding.sortDefaultImage.setSelected(SORT_DEFAULT.equals(sort));
        binding.sortEvaluateLayout.setSelected(SORT_EVALUATE.equals(sort));
        binding.sortEvaluateImage.setSelected(SORT_EVALUATE.equals(sort));
        binding.sortVolumeLayout.setSelected(SORT_VOLUME.equals(sort));
        binding.sortVolumeImage.setSelected(SORT_VOLUME.equals(sort));
    }

    /**
     * 筛选弹窗：服务商类型（代售点 / 互联网代售点）。服务商数据只有类型可筛选，其余选项不显示。
     */
    private void showFilter() {
        // The popup is built once and reused; the unsupported option boxes and sections are hidden
        // at that time.
        if (filterWindow == null) {
            filterBinding = PopServiceFilterBinding.inflate(getLayoutInflater());
            CheckBox[] unsupported = {filterBinding.checkboxAccess, filterBinding.checkboxAfterPayment,
                    filterBinding.checkboxAllChannel, filterBinding.checkboxAllDay, filterBinding.checkboxCash,
                    filterBinding.checkboxCheque, filterBinding.checkboxDelivery, filterBinding.checkboxDirectSale,
                    filterBinding.checkboxExpress, filterBinding.checkboxIn, filterBinding.checkboxMutualSale,
                    filterBinding.checkboxNotAllDay, filterBinding.checkboxNotSupport, filterBinding.checkboxOfficialCard,
                    filterBinding.checkboxOnlyInstitution, filterBinding.checkboxOut, filterBinding.checkboxProtocol,
                    filterBinding.checkboxPublicTransfer, filterBinding.checkboxSupport, filterBinding.checkboxTeam,
                    filterBinding.checkboxTourist};
            for (CheckBox checkBox : unsupported) {
                checkBox.setVisibility(View.GONE);
            }
            filterBinding.mutualSaleLayout.setVisibility(View.GONE);
            filterBinding.upgradeLayout.setVisibility(View.GONE);
            filterBinding.checkboxAgent.setText("代售点");
            filterBinding.checkboxSelling.setText("互联网代售点");
            filterBinding.txtvClear.setText("清空");
            filterBinding.txtvComplete.setText("完成");
            filterBinding.txtvClear.setOnClickListener(this);
            filterBinding.txtvComplete.setOnClickListener(this);
            filterBinding.bgView.setOnClickListener(this);
            // Focusable and closing on outside touches, so a tap outside or on the background view
            // dismisses it without applying the ticks.
            filterWindow = new PopupWindow(filterBinding.getRoot(), LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT, true);
            filterWindow.setBackgroundDrawable(new ColorDrawable(Color.WHITE));
            filterWindow.setOutsideTouchable(true);
        }
        // Each opening resets the boxes to the committed filter, discarding ticks from a popup
        // closed without 完成.
        filterBinding.checkboxAgent.setChecked(filterAgent);
        filterBinding.checkboxSelling.setChecked(filterSelling);
        filterWindow.showAsDropDown(binding.filterLayout);
    }

    /**
     * 查询服务商
     *
     * @param firstPage true 从第一页重新查询，false 加载下一页
     */
    private void search(final boolean firstPage) {
        final String url = GlobalConstants.SEARCH_PROVIDER();
        String deviceToken = SharedPrefUtils.getString(this, "DeviceToken", "");
        // Without a 32-character device token no request is made; the spinner stops and a toast
        // asks for a restart.
        if (deviceToken == null || deviceToken.length() != 32) {
            binding.refreshLayout.setRefreshing(false);
            ToastUtil.showShort(this, "获取设备信息失败，请重新启动应用。");
            return;
        }
        if (firstPage) {
            // Only a fresh search reads the box again.
            name = searchBinding.etSearch.getText().toString().trim();
        }
        // E.g. after two pages have loaded, a load-more asks for page 3, while any fresh search
        // asks for page 1.
        final int page = firstPage ? 1 : pageNumber + 1;
        Map<String, String> params = new HashMap<>();
        if (!TextUtils.isEmpty(name)) {
            params.put("name", name);
        }
        // providerType is sent only when exactly one box is ticked: agent only sends "0", selling
        // only sends "1", and both or neither send nothing, listing all types.
        if (filterAgent != filterSelling) {
            params.put("providerType", filterAgent ? "0" : "1");
        }
        params.put("sort", sort);
        params.put("pageNumber", String.valueOf(page));
        params.put("pageSize", String.valueOf(PAGE_SIZE));
        // Each request takes a new number; a callback whose number is no longer the latest returns
        // without touching the list or the loading views.
        final int seq = ++requestSeq;
        // Only a fresh search shows the loading dialog; a load-more relies on the refresh layout's
        // own indicator.
        if (firstPage) {
            showCancelLoading(url);
        }
        OkHttpUtils.get().url(url).addHeader("DeviceToken", deviceToken).params(params).tag(url).build()
                .execute(new BeanCallBack<ServiceProviderResponse>() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        if (seq != requestSeq) {
                            return;
                        }
                        dismissLoadingDialog();
                        binding.refreshLayout.setRefreshing(false);
                        try {
                            // The error message is tried as JSON; its message field is shown when
                            // present, and a generic failure toast is shown otherwise or when
                            // parsing throws.
                            ErrorMessage error = new Gson().fromJson(e.getMessage(), ErrorMessage.class);
                            if (error != null && !TextUtils.isEmpty(error.getMessage())) {
                                ToastUtil.showShort(ServiceProvidersListActivity.this, error.getMessage());
                            } else {
                                ToastUtil.showShort(ServiceProvidersListActivity.this, "服务商分页查询失败，请重试");
                            }
                        } catch (Exception ex) {
                            ToastUtil.showShort(ServiceProvidersListActivity.this, "服务商分页查询失败，请重试");
                        }
                        // A failed fresh search empties the list and shows the empty view; a
                        // failed load-more keeps the rows and pageNumber, so the next pull asks
                        // for the same page again.
                        if (firstPage) {
                            providers.clear();
                            showList();
                        }
                    }

                    @Override
                    public void onResponse(ServiceProviderResponse response, int id) {
                        if (seq != requestSeq) {
                            return;
                        }
                        dismissLoadingDialog();
                        binding.refreshLayout.setRefreshing(false);
                        // A null response or null rows counts as an empty page, which on a fresh
                        // search clears the list and sets hasMore to false.
                        List<ProviderList> rows = response == null || response.getRows() == null
                                ? new ArrayList<ProviderList>() : response.getRows();
                        if (firstPage) {
                            providers.clear();
                        }
                        providers.addAll(rows);
                        // pageNumber advances even when the returned page is empty.
                        pageNumber = page;
                        // E.g. 15 rows keep hasMore true and 9 rows set it false; with exactly 30
                        // providers, the third request returns 0 rows before hasMore turns false.
                        hasMore = rows.size() >= PAGE_SIZE;
                        showList();
                        if (firstPage) {
                            // After a fresh search the list scrolls back to the top.
                            binding.listProvince.setSelection(0);
                        }
                    }
                });
    }

    /**
     * Notifies the adapter first, then shows the empty view when providers is empty and the list
     * otherwise.
     */
    private void showList() {
        adapter.notifyDataSetChanged();
        if (providers.isEmpty()) {
            binding.llAllData.setVisibility(View.GONE);
            binding.llNoData.setVisibility(View.VISIBLE);
        } else {
            binding.llAllData.setVisibility(View.VISIBLE);
            binding.llNoData.setVisibility(View.GONE);
        }
    }
}
