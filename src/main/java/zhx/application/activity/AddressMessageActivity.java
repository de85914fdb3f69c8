/*
 * Shows the user's postal addresses loaded from the server, with an empty-state layout when none
 * remain, and opens screens to add or edit an entry. postAddreHttp fetches the list, stamps every
 * entry with the response's update time and drops entries flagged as deleted. paixu then fills
 * each entry's pinyin key, and initdateaddress sorts by that key and binds the list. Add and edit
 * screens are both started with SUBACTIVITY2, and onActivityResult patches the in-memory list
 * according to the result code before rerunning paixu and initdateaddress. paixu must run first,
 * because the sort reads the keys it sets.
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

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;

import okhttp3.Call;

import zhx.application.R;
import zhx.application.adapter.ContactAdapter;
import zhx.application.adapter.PostAddrAdapter;
import zhx.application.bean.ErrorMessage;
import zhx.application.bean.PostAddre;
import zhx.application.bean.postAddress.PostAddressResponse;
import zhx.application.global.BeanCallBack;
import zhx.application.global.GlobalConstants;
import zhx.application.util.PinyinUtils;
import zhx.application.util.SharedPrefUtils;
import zhx.application.util.ToastUtil;

public class AddressMessageActivity extends BaseActivity implements View.OnClickListener {

    private LinearLayout ll_no_data;
    private LinearLayout ll_all_data;
    private ListView lv_postAddr;
    /**
     * Backing list for the adapter; a server fetch replaces the reference, while onActivityResult
     * changes the contents in place.
     */
    private ArrayList<PostAddre> postAddress = new ArrayList<PostAddre>();
    private ContactAdapter adapter;
    private PostAddrAdapter postAddrAdapter;
    /**
     * One request code for both the add and edit screens, so a single branch of onActivityResult
     * handles what either returns.
     */
    private static final int SUBACTIVITY2 = 0x2;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_address_mesage;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        inintView();
        postAddreHttp();
    }

    /**
     * Tokens come from shared preferences with an empty-string default, and the loading dialog is
     * keyed by the URL that also tags the request; both callbacks dismiss it.
     */
    public void postAddreHttp() {
        String url = GlobalConstants.POST_ADDRESS();

        String deviceToken = SharedPrefUtils.getString(this, "DeviceToken", "");
        String accessToken = SharedPrefUtils.getString(this, "AccessToken", "");
        showCancelLoading(url);
        // Only a null access token skips the request, so an empty stored token is still sent as a
        // header.
        if (accessToken != null) {
            OkHttpUtils.get().url(url).addParams("lastUpdateTime", "19700100000000").addHeader("DeviceToken"
                    , deviceToken).addHeader("AccessToken", accessToken).tag(url).build().execute(new BeanCallBack<PostAddressResponse>() {
                @Override
                public void onError(Call call, Exception e, int id) {
                    dismissLoadingDialog();
                    try {
                        String message = e.getMessage();
                        // The exception message is parsed as JSON; a null parse result gives the
                        // network-failure toast, while a parse exception falls to the empty catch
                        // and shows nothing.
                        ErrorMessage errorMessage = new Gson().fromJson(message, ErrorMessage.class);
                        if (errorMessage != null) {
                            ToastUtil.showLong(AddressMessageActivity.this, "请重新登录");
                            // Only codes "1" or "2", or that exact message text, call reLogin2
                            // with 4; any other parsed error shows the toast alone.
                            if ("1".equals(errorMessage.getCode()) || "2".equals(errorMessage.getCode())
                                    || (errorMessage.getMessage() != null && "非法访问".equals(errorMessage.getMessage()))) {
                                reLogin2(AddressMessageActivity.this, 4);
                            }
                        } else {
                            ToastUtil.showLong(AddressMessageActivity.this, "网络连接失败");
                        }
                    } catch (Exception e1) {

                    }
                }

                @Override
                public void onResponse(PostAddressResponse response, int id) {
                    dismissLoadingDialog();
                    if (response != null) {
                        // 设置更新时间并去掉已删除的地址
                        ArrayList<PostAddre> postAddrInfos = response.getPostAddrInfos();
                        // An explicit iterator allows removal during traversal; the update time is
                        // set before the deletion check, so removed entries are stamped too.
                        Iterator<PostAddre> it = postAddrInfos.iterator();
                        while (it.hasNext()) {
                            PostAddre it_postAddre = it.next();
                            it_postAddre.setUpdateTime(response.getUpdateTime());
                            if (it_postAddre.getIsDelete().equals("1")) {
                                it.remove();
                            }
                        }
                        // Reassigning the field makes the adapter built in initdateaddress wrap
                        // this new list.
                        postAddress = postAddrInfos;
                        paixu(postAddress);
                        initdateaddress();

                    } else {
                        ToastUtil.showShort(AddressMessageActivity.this, "空");
                    }
                }
            });

        } else {
            ToastUtil.showLong(AddressMessageActivity.this, "请重新登录");
        }
    }

    /**
     * Toggles the empty and content layouts, and for a non-empty list sorts it, builds a fresh
     * adapter and attaches the click listener each time it runs; for an empty list the previous
     * adapter is left in place.
     */
    private void initdateaddress() {
        if (postAddress != null) {
            if (postAddress.isEmpty()) {
                ll_no_data.setVisibility(View.VISIBLE);
                ll_all_data.setVisibility(View.INVISIBLE);
            } else {
                ll_no_data.setVisibility(View.INVISIBLE);
                ll_all_data.setVisibility(View.VISIBLE);
                // If any key is null, compareTo throws and the empty catch swallows it, so binding
                // continues on whatever order the list is in.
                try {
                    // 按姓名拼音排序
                    Collections.sort(postAddress, new Comparator<PostAddre>() {
                        @Override
                        public int compare(PostAddre o1, PostAddre o2) {
                            String namePinyin1 = o1.getNamePinyin();
                            String namePinyin2 = o2.getNamePinyin();
                            return namePinyin1.compareTo(namePinyin2);
                        }
                    });
                } catch (Exception e) {
                }
                postAddrAdapter = new PostAddrAdapter(AddressMessageActivity.this, postAddress);
                lv_postAddr.setAdapter(postAddrAdapter);
                lv_postAddr.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        Intent intent = new Intent(AddressMessageActivity.this, EditPostAddressActivity.class);
                        Bundle bundle = new Bundle();
                        // position indexes postAddress, the same list the adapter was built from;
                        // the entry is passed whole and also as separate extras, including the
                        // stamped update time.
                        bundle.putSerializable("postAddre", postAddress.get(position));
                        intent.putExtras(bundle);
                        intent.putExtra("id", postAddress.get(position).getId());
                        intent.putExtra("name", postAddress.get(position).getName());
                        intent.putExtra("telePhone", postAddress.get(position).getMobile());
                        intent.putExtra("address", postAddress.get(position).getAddress());
                        intent.putExtra("postCode", postAddress.get(position).getPostCode());
                        intent.putExtra("lastUpdateTime", postAddress.get(position).getUpdateTime());
                        startActivityForResult(intent, SUBACTIVITY2);
                    }
                });

            }
        }
    }

    private void inintView() {
        lv_postAddr = (ListView) findViewById(R.id.lv_linkman);
        ImageView iv_address_back = (ImageView) findViewById(R.id.im_title_back);
        ll_no_data = (LinearLayout) findViewById(R.id.ll_no_data);
        ll_all_data = (LinearLayout) findViewById(R.id.ll_all_data);
        RelativeLayout bt_messgae = (RelativeLayout) findViewById(R.id.bt_message_add);
        Button bt_nomesage = (Button) findViewById(R.id.bt_nomessage_add);
        iv_address_back.setOnClickListener(this);
        bt_messgae.setOnClickListener(this);
        bt_nomesage.setOnClickListener(this);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        // Result code 0x2 removes an entry by id, 0x1 inserts or replaces one entry, and 0x3
        // replaces the whole list.
        if (requestCode == SUBACTIVITY2) {
            if (resultCode == 0x2) {
                // Every entry with the returned id is removed, duplicates included.
                int id = data.getExtras().getInt("id");
                Iterator<PostAddre> it = postAddress.iterator();
                while (it.hasNext()) {
                    PostAddre postAddre_it = it.next();
                    if (postAddre_it.getId() == id) {
                        it.remove();
                    }
                }
                paixu(postAddress);
                initdateaddress();
                postAddrAdapter.notifyDataSetChanged();
            } else if (resultCode == 0x1) {
                String updateTime = data.getExtras().getString("updateTime");
                PostAddre addResponsePostAddre = (PostAddre) data.getSerializableExtra("postAddre");
                // When no entry is returned, the list is fetched from the server again instead of
                // being patched.
                if (addResponsePostAddre != null) {
                    addResponsePostAddre.setUpdateTime(updateTime);
                    Iterator<PostAddre> it = postAddress.iterator();
                    while (it.hasNext()) {
                        PostAddre postAddre_it = it.next();
                        if (postAddre_it.getId() == addResponsePostAddre.getId()) {
                            it.remove();
                        }
                    }
                    // Any copy with the same id was removed just above, so an edited entry
                    // replaces the old one rather than appearing twice; the sort then moves it
                    // from the front to its pinyin position.
                    postAddress.add(0, addResponsePostAddre);
                    paixu(postAddress);
                    initdateaddress();
                    postAddrAdapter.notifyDataSetChanged();
                    initdateaddress();
                } else {
                    postAddreHttp();
                }
            } else if (resultCode == 0x3) {
                String updateTime = data.getExtras().getString("updateTime");
                // Entries flagged deleted are dropped and the rest get the returned update time;
                // the survivors are then copied into the existing list, so the current adapter
                // keeps the same list object.
                ArrayList<PostAddre> updatePostAddres = (ArrayList<PostAddre>) data.getSerializableExtra("postAddre");
                Iterator<PostAddre> it = updatePostAddres.iterator();
                while (it.hasNext()) {
                    PostAddre responsePostAddre = it.next();
                    if(responsePostAddre.getIsDelete().equals("1")){
                        it.remove();
                    }else {
                        responsePostAddre.setUpdateTime(updateTime);
                    }
                }
                postAddress.clear();
                postAddress.addAll(updatePostAddres);
                paixu(postAddress);
                initdateaddress();
                postAddrAdapter.notifyDataSetChanged();

            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Sets only the pinyin sort key and does not reorder. An entry whose conversion throws gets
     * "zzz", which sorts after keys starting with A–Z or a–y: "zzz" compareTo "li" is positive.
     */
    protected void paixu(ArrayList<PostAddre> responsePostAddre) {
        if (responsePostAddre != null && responsePostAddre.size() > 0) {
            for (PostAddre postAddre : responsePostAddre) {
                try {
                    String namePinyin = PinyinUtils.getFirstPinyin(postAddre.getName());
                    postAddre.setNamePinyin(namePinyin);
                } catch (Exception e) {
                    postAddre.setNamePinyin("zzz");
                }
            }
        }
    }

    @Override
    public void onClick(View v) {
        // Both add controls open the same add screen under SUBACTIVITY2, so results from either
        // take the same onActivityResult path.
        switch (v.getId()) {
            case R.id.im_title_back:
                finish();
                break;
            case R.id.im_message_go:
                startActivity(new Intent(AddressMessageActivity.this, EditPasswordActivity.class));
                break;
            case R.id.bt_message_add:
                startActivityForResult(new Intent(AddressMessageActivity.this, AddPostAddressActivity.class), SUBACTIVITY2);
                break;
            case R.id.bt_nomessage_add:
                startActivityForResult(new Intent(AddressMessageActivity.this, AddPostAddressActivity.class), SUBACTIVITY2);
                break;

        }
    }
}
