/*
 * Lists the user's postal addresses sorted by the pinyin initial of each name, and returns the
 * tapped address to the caller with RESULT_OK. onCreate binds the views, then postAddreHttp
 * fetches the addresses using the device and access tokens, drops those flagged as deleted and
 * stores the rest in postAddress. paixu fills each pinyin key, then initdateaddress switches
 * between the empty and list layouts, sorts the list and builds the adapter. paixu must run first
 * because the comparator reads that key. The add buttons open AddPostAddressActivity, and
 * onActivityResult patches postAddress by result code and repeats the same two steps.
 */
package zhx.application.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.google.gson.Gson;
import com.zhy.http.okhttp.OkHttpUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;

import okhttp3.Call;

import zhx.application.R;
import zhx.application.adapter.SelectAddrAdapter;
import zhx.application.bean.ErrorMessage;
import zhx.application.bean.PostAddre;
import zhx.application.bean.postAddress.PostAddressResponse;
import zhx.application.global.BeanCallBack;
import zhx.application.global.GlobalConstants;
import zhx.application.util.PinyinUtils;
import zhx.application.util.SharedPrefUtils;
import zhx.application.util.ToastUtil;

/**
 * 邮寄地址
 */
public class SelectAddressActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Shared by the fetch callback, the result handler and the list click; null until a fetch
     * succeeds or a result arrives.
     */
    private ArrayList<PostAddre> postAddress;
    private ListView lv_postAddr;
    /**
     * Extra name under which the chosen address is returned to the caller.
     */
    public static final String Address_key = "address";
    private SelectAddrAdapter selectAddrAdapter;
    private LinearLayout ll_no_data;
    private LinearLayout ll_all_data;
    /**
     * Request code for the add screen; onActivityResult ignores results under any other code.
     */
    private static final int SUBACTIVITY2 = 2;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        inintView();
        postAddreHttp();
    }

    /**
     * 请求邮寄地址信息
     */
    public void postAddreHttp() {
        final String url = GlobalConstants.POST_ADDRESS();
        String deviceToken = SharedPrefUtils.getString(this, "DeviceToken", "");
        String accessToken = SharedPrefUtils.getString(this, "AccessToken", "");
        showCancelLoading(url);
        if (accessToken != null) {
            // Sends a fixed lastUpdateTime parameter, with the device and access tokens as
            // headers, and parses the body into PostAddressResponse.
            OkHttpUtils.get().url(url).addParams("lastUpdateTime", "19700100000000").addHeader("DeviceToken", deviceToken).addHeader("AccessToken", accessToken).tag(url).build().execute(new BeanCallBack<PostAddressResponse>() {
                        @Override
                        public void onError(Call call, Exception e, int id) {
                            dismissLoadingDialog();
                            try {
                                // A parsed ErrorMessage always shows the re-login toast. Codes "1"
                                // or "2", or the message "非法访问", also call reLogin2 with 4. A null
                                // parse shows the network-failure toast. A parse exception is
                                // ignored silently.
                                String s = e.getMessage();
                                ErrorMessage errorMessage = new Gson().fromJson(s, ErrorMessage.class);
                                if (errorMessage != null) {
                                    ToastUtil.showLong(SelectAddressActivity.this, "请重新登录");
                                    if ("1".equals(errorMessage.getCode()) || "2".equals(errorMessage.getCode()) || (errorMessage.getMessage() != null && "非法访问".equals(errorMessage.getMessage()))) {
                                        reLogin2(SelectAddressActivity.this, 4);
                                        return;
                                    }
                                } else {
                                    ToastUtil.showLong(SelectAddressActivity.this, "网络连接失败");
                                }
                            } catch (Exception g) {
                            }
                        }

                        @Override
                        public void onResponse(PostAddressResponse response, int id) {
                            dismissLoadingDialog();
                            if (response != null) {
                                ArrayList<PostAddre> postAddrs = response.getPostAddrInfos();
                                // An explicit Iterator is used so entries can be removed during
                                // traversal without a ConcurrentModificationException. Every entry
                                // is stamped with the response's update time before the isDelete
                                // check.
                                Iterator<PostAddre> it2 = postAddrs.iterator();
                                while (it2.hasNext()) {
                                    PostAddre postAddr = it2.next();
                                    postAddr.setUpdateTime(response.getUpdateTime());
                                    if (postAddr.getIsDelete().equals("1")) {
                                        it2.remove();
                                    }
                                }
                                // Replaces the whole list reference, so earlier local edits are
                                // discarded.
                                postAddress = postAddrs;
                                paixu(postAddress);
                                initdateaddress();
                            } else {
                                ToastUtil.showShort(SelectAddressActivity.this, "空");
                            }
                        }
                    }
            );
        } else {
            ToastUtil.showLong(SelectAddressActivity.this, "请重新登录");
        }
    }


    /**
     * A null list leaves the layouts untouched, an empty one shows the no-data layout, and
     * anything else is sorted and bound to a new adapter and click listener on each call.
     */
    private void initdateaddress() {
        //如果为空，提示没有
        if (postAddress == null) {
        } else if (postAddress.isEmpty()) {

            ll_no_data.setVisibility(View.VISIBLE);
            ll_all_data.setVisibility(View.INVISIBLE);
        } else {
            ll_no_data.setVisibility(View.INVISIBLE);
            ll_all_data.setVisibility(View.VISIBLE);
            try {
                // Compares pinyin keys with String.compareTo. Any exception, such as one from a
                // missing key, is swallowed and the list is displayed as it stands.
                Collections.sort(postAddress,
                        new Comparator<PostAddre>() {
                            @Override
                            public int compare(PostAddre lhs, PostAddre rhs) {
                                return lhs.getNamePinyin().compareTo(rhs.getNamePinyin());
                            }
                        });
            } catch (Exception g) {
            }
            selectAddrAdapter = new SelectAddrAdapter(this, postAddress);
            lv_postAddr.setAdapter(selectAddrAdapter);
            lv_postAddr.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    Intent intent = new Intent();
                    // The tapped position indexes postAddress directly, so the adapter must show
                    // this same list in this same order.
                    intent.putExtra(Address_key, (Serializable) postAddress.get(position));
                    setResult(RESULT_OK, intent);
                    finish();
                }
            });
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_address_mesage;
    }

    private void inintView() {
        lv_postAddr = (ListView) findViewById(R.id.lv_linkman);
        final ImageView iv_back = (ImageView) findViewById(R.id.im_title_back);
        ll_no_data = (LinearLayout) findViewById(R.id.ll_no_data);
        ll_all_data = (LinearLayout) findViewById(R.id.ll_all_data);
        RelativeLayout bt_message_add = (RelativeLayout) findViewById(R.id.bt_message_add);
        Button bt_nomessage_add = (Button) findViewById(R.id.bt_nomessage_add);
        iv_back.setOnClickListener(this);
        bt_message_add.setOnClickListener(this);
        bt_nomessage_add.setOnClickListener(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        //返回删除联系人的ID
        if (requestCode == SUBACTIVITY2) {
            // Creating an empty list lets the delete and edit branches run even when the fetch
            // never succeeded.
            if (postAddress == null) {
                postAddress = new ArrayList<PostAddre>();
            }
            //删除邮寄地址
            if (resultCode == 2) {
                // Delete: every entry whose id matches is removed, so duplicates go too.
                int id = data.getExtras().getInt("id");
                Iterator<PostAddre> it = postAddress.iterator();
                while (it.hasNext()) {
                    PostAddre p = it.next();
                    if (p.getId() == id) {
                        it.remove();
                    }
                }
                paixu(postAddress);
                initdateaddress();
                if (selectAddrAdapter != null) {
                    selectAddrAdapter.notifyDataSetChanged();
                }
            } else
                //修改地址回来
                if (resultCode == 1) {
                    // Edit: with no address object returned, the whole list is refetched.
                    // Otherwise the old entry is replaced by id and the new one is put at the
                    // front, and sorting then sets its final place.
                    String upDateTime = data.getExtras().getString("updateTime");
                    PostAddre postAddre = (PostAddre) data.getSerializableExtra("postAddre");
                    if (postAddre == null) {
                        postAddreHttp();
                    } else {
                        postAddre.setUpdateTime(upDateTime);
                        Iterator<PostAddre> it = postAddress.iterator();
                        while (it.hasNext()) {
                            PostAddre p = it.next();
                            if (p.getId() == postAddre.getId()) {
                                it.remove();
                            }
                        }
                        postAddress.add(0, postAddre);
                        paixu(postAddress);
                        initdateaddress();
                        selectAddrAdapter.notifyDataSetChanged();
                        initdateaddress();
                    }
                } else
                    //返回更新后link_man数据
                    if (resultCode == 3) {
                        // Result code 3 returns a full list. Deleted entries are dropped, the rest
                        // are stamped with the new update time, and the contents are swapped into
                        // the existing list object so the adapter keeps the same reference.
                        String upDateTime = data.getExtras().getString("updateTime");
                        ArrayList<PostAddre> postAddre = (ArrayList<PostAddre>) data.getSerializableExtra("postAddre");
                        Iterator<PostAddre> it = postAddre.iterator();
                        while (it.hasNext()) {
                            PostAddre postAdd = it.next();
                            if (postAdd.getIsDelete().equals("1")) {
                                it.remove();
                            } else {
                                postAdd.setUpdateTime(upDateTime);
                            }
                        }
                        postAddress.clear();
                        postAddress.addAll(postAddre);
                        paixu(postAddress);
                        initdateaddress();
                        selectAddrAdapter.notifyDataSetChanged();
                    }
        }
        // The superclass runs only after the local list has been updated.
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Despite the name, no sorting happens here: it only sets each pinyin key and does nothing for
     * a null or empty list. A name whose conversion throws gets "zzz", so it sorts after any key
     * less than that by String.compareTo, such as one starting with an uppercase letter or with a
     * lowercase letter before z.
     */
    protected void paixu(ArrayList<PostAddre> responsePostAddre) {
        if (responsePostAddre != null && responsePostAddre.size() > 0) {
            //将中文转成首字母
            for (PostAddre lm : responsePostAddre) {
                try {
                    lm.setNamePinyin(PinyinUtils.getFirstPinyin(lm.getName()));
                } catch (Exception g) {
                    lm.setNamePinyin("zzz");
                }
            }
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.im_title_back://回到上一界面
                finish();
                break;
            case R.id.im_message_go:
                startActivity(new Intent(this, EditPasswordActivity.class));
                break;
            // Both add buttons, in the list layout and the empty layout, open the same add screen
            // under SUBACTIVITY2.
            case R.id.bt_message_add://添加邮寄地址
                startActivityForResult(new Intent(this, AddPostAddressActivity.class), SUBACTIVITY2);
                break;
            case R.id.bt_nomessage_add://添加邮寄地址
                startActivityForResult(new Intent(this, AddPostAddressActivity.class), SUBACTIVITY2);
                break;
            default:
                break;
        }

    }


}
