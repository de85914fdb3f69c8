/*
 * Shows the user's contacts and keeps the list in step with the edit and add screens, fetching
 * again only when it has to. onCreate wires the views and calls contactsHttp. Its static form does
 * the GET and hands the parsed response to an OnContacts callback, which refills mContacts.
 * showContacts then sorts the list and switches between the empty layout and the list layout.
 * onActivityResult updates mContacts from the child screen's extras for an edit, a delete or an
 * add, and reuses showContacts. It falls back to a new request only when an add result carries no
 * list.
 */
package zhx.application.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.google.gson.Gson;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;

import okhttp3.Call;

import zhx.application.R;
import zhx.application.adapter.ContactAdapter;
import zhx.application.bean.Contact;
import zhx.application.bean.ErrorMessage;
import zhx.application.bean.contact.ContactsResponse;
import zhx.application.databinding.ActivityContactMesageBinding;
import zhx.application.global.BeanCallBack;
import zhx.application.global.GlobalConstants;
import zhx.application.util.PinyinUtils;
import zhx.application.util.SharedPrefUtils;
import zhx.application.util.ToastUtil;

/**
 * 常用联系人列表（我的 -> 常用联系人）。
 * 向 CONTACTS 取联系人列表，按姓名拼音排序；点选一位进入 EditContactActivity 修改或删除，添加进入 AddContactActivity。
 * 子页面返回的 resultCode：1 修改（id、name、phone、tel、email、updateTime），2 删除（id），
 * 3 添加（contacts 为最新的联系人列表，updateTime）。
 */
public class ContactMessageActivity extends BaseActivity implements View.OnClickListener {
    /**
     * One request code covers both the edit screen and the add screen; the result code tells their
     * outcomes apart.
     */
    private static final int SUBACTIVITY = 1;
    private static final int RESULT_EDIT = 1, RESULT_DELETE = 2, RESULT_ADD = 3;

    private ActivityContactMesageBinding binding;
    /**
     * Final, so it is never reassigned: it is cleared and refilled in place. It is the list the
     * adapter was built with, and notifyDataSetChanged follows each change.
     */
    private final ArrayList<Contact> mContacts = new ArrayList<>();
    private ContactAdapter adapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_contact_mesage;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityContactMesageBinding.bind(findViewById(R.id.contact_massage));
        initView();
        contactsHttp();
    }

    private void initView() {
        View back = findViewById(R.id.im_title_back);
        if (back != null) {
            back.setOnClickListener(this);
        }
        binding.btMessageAdd.setOnClickListener(this);
        binding.btNomessageAdd.setOnClickListener(this);
        binding.addLayout.setOnClickListener(this);
        adapter = new ContactAdapter(this, mContacts);
        binding.lvLinkman.setAdapter(adapter);
        binding.lvLinkman.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Contact contact = mContacts.get(position);
                Intent intent = new Intent(ContactMessageActivity.this, EditContactActivity.class);
                intent.putExtra("id", contact.getId());
                intent.putExtra("name", contact.getName());
                intent.putExtra("telePhone", contact.getTelePhone());
                intent.putExtra("email", contact.getEmail());
                //固定电话存在 phone_one，修改页从 Phone_two 读取
                intent.putExtra("Phone_two", contact.getPhone_one());
                intent.putExtra("lastUpdateTime", contact.getLastUpdateTime());
                startActivityForResult(intent, SUBACTIVITY);
            }
        });
        // Both layouts stay hidden until showContacts picks one after the first response.
        binding.llNoData.setVisibility(View.INVISIBLE);
        binding.llAllData.setVisibility(View.INVISIBLE);
    }

    /**
     * 取常用联系人列表
     */
    private void contactsHttp() {
        // A login failure shows a re-login toast and calls reLogin2. A response replaces the whole
        // list, and a null response or a null contact list leaves it empty, so the no-data layout
        // is shown.
        contactsHttp(this, () -> {
            ToastUtil.showLong(this, "请重新登录");
            reLogin2(this, 3);
        }, response -> {
            mContacts.clear();
            if (response != null && response.getContactInfos() != null) {
                mContacts.addAll(withUpdateTime(response.getContactInfos(), response.getUpdateTime()));
            }
            showContacts();
        });
    }

    /**
     * 取常用联系人列表（SelectContactActivity 也用）：失败时提示，登录失效时 onReLogin
     */
    static void contactsHttp(final BaseActivity activity, final Runnable onReLogin, final OnContacts onContacts) {
        // Static so that other activities can call it; all UI work goes through the given activity
        // and the two callbacks. Both tokens come from shared preferences with empty-string
        // defaults, and the request always sends the same fixed lastUpdateTime value.
        String url = GlobalConstants.CONTACTS();
        String deviceToken = SharedPrefUtils.getString(activity, "DeviceToken", "");
        String accessToken = SharedPrefUtils.getString(activity, "AccessToken", "");
        // The URL is both the key given to showCancelLoading and the request tag.
        activity.showCancelLoading(url);
        OkHttpUtils.get().url(url).addParams("lastUpdateTime", "19700101000000").addHeader("DeviceToken", deviceToken)
                .addHeader("AccessToken", accessToken).tag(url).build().execute(new BeanCallBack<ContactsResponse>() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        activity.dismissLoadingDialog();
                        try {
                            // The exception message is parsed as ErrorMessage JSON. Code 1 or 2,
                            // or the illegal-access message, runs onReLogin; any other parsed
                            // message is shown as a toast. A null or unparsable body falls back to
                            // the network-failure toast.
                            ErrorMessage errorMessage = new Gson().fromJson(e.getMessage(), ErrorMessage.class);
                            if (errorMessage != null) {
                                if ("1".equals(errorMessage.getCode()) || "2".equals(errorMessage.getCode())
                                        || "非法访问".equals(errorMessage.getMessage())) {
                                    onReLogin.run();
                                } else {
                                    ToastUtil.showLong(activity, errorMessage.getMessage());
                                }
                            } else {
                                ToastUtil.showLong(activity, "网络连接失败");
                            }
                        } catch (Exception e1) {
                            ToastUtil.showLong(activity, "网络连接失败");
                        }
                    }

                    @Override
                    public void onResponse(ContactsResponse response, int id) {
                        activity.dismissLoadingDialog();
                        // The response is passed on even when it is null; the callback has to
                        // handle that case.
                        onContacts.onContacts(response);
                    }
                });
    }

    interface OnContacts {
        void onContacts(ContactsResponse response);
    }

    /**
     * 没有自己更新时间的联系人以列表的更新时间为准
     */
    private static ArrayList<Contact> withUpdateTime(ArrayList<Contact> contacts, String updateTime) {
        for (Contact contact : contacts) {
            // A null or empty time on a contact is filled with the list's updateTime. Contacts are
            // changed in place and the same list is returned.
            if (contact.getLastUpdateTime() == null || contact.getLastUpdateTime().isEmpty()) {
                contact.setLastUpdateTime(updateTime);
            }
        }
        return contacts;
    }

    /**
     * 按姓名拼音排序后显示
     */
    private void showContacts() {
        // An empty list shows the no-data layout and takes the list view out of the layout;
        // otherwise the list is shown and sorted by each name's first pinyin.
        if (mContacts.isEmpty()) {
            binding.llNoData.setVisibility(View.VISIBLE);
            binding.llAllData.setVisibility(View.INVISIBLE);
            binding.lvLinkman.setVisibility(View.GONE);
        } else {
            binding.llNoData.setVisibility(View.INVISIBLE);
            binding.llAllData.setVisibility(View.VISIBLE);
            binding.lvLinkman.setVisibility(View.VISIBLE);
            Collections.sort(mContacts, new Comparator<Contact>() {
                @Override
                public int compare(Contact lhs, Contact rhs) {
                    // Contacts with equal keys keep their previous order, because Collections.sort
                    // is stable.
                    return pinyin(lhs).compareTo(pinyin(rhs));
                }
            });
        }
        adapter.notifyDataSetChanged();
    }

    private static String pinyin(Contact contact) {
        try {
            return PinyinUtils.getFirstPinyin(contact.getName());
        } catch (Exception e) {
            // A name that makes PinyinUtils throw gets the fixed key zzz, so the sort still
            // completes.
            return "zzz";
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Results without data are ignored; super is still called at the end in every case.
        if (requestCode == SUBACTIVITY && data != null) {
            if (resultCode == RESULT_EDIT) {
                // A missing id defaults to 0 and then matches only a contact whose id is 0. Every
                // contact with the id is updated, including its update time.
                int id = data.getIntExtra("id", 0);
                for (Contact contact : mContacts) {
                    if (contact.getId() == id) {
                        contact.setName(data.getStringExtra("name"));
                        contact.setTelePhone(data.getStringExtra("phone"));
                        contact.setPhone_one(data.getStringExtra("tel"));
                        contact.setEmail(data.getStringExtra("email"));
                        contact.setLastUpdateTime(data.getStringExtra("updateTime"));
                    }
                }
                showContacts();
            } else if (resultCode == RESULT_DELETE) {
                int id = data.getIntExtra("id", 0);
                // Removing through the iterator avoids a ConcurrentModificationException and drops
                // every contact with that id.
                Iterator<Contact> it = mContacts.iterator();
                while (it.hasNext()) {
                    if (it.next().getId() == id) {
                        it.remove();
                    }
                }
                showContacts();
            } else if (resultCode == RESULT_ADD) {
                // An add result may carry the complete new list, which replaces the current one;
                // without it, the list is fetched again.
                ArrayList<Contact> contacts = (ArrayList<Contact>) data.getSerializableExtra("contacts");
                if (contacts != null) {
                    mContacts.clear();
                    mContacts.addAll(withUpdateTime(contacts, data.getStringExtra("updateTime")));
                    showContacts();
                } else {
                    contactsHttp();
                }
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.im_title_back:
                finish();
                break;
            case R.id.bt_message_add:
            case R.id.bt_nomessage_add:
            case R.id.add_layout:
                startActivityForResult(new Intent(this, AddContactActivity.class), SUBACTIVITY);
                break;
            default:
                break;
        }
    }
}
