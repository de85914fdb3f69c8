/*
 * Lists PostAddre records in a ListView using the item_site row layout, each row showing phone, a
 * shortened name and a shortened address, with an arrow that opens EditPostAddressActivity for the
 * chosen record. Rows are recycled through a ViewHolder held in the view tag, and every getView
 * call rebinds the texts and the click listener. The caller's list is held by reference. A confirm
 * dialog from show leads to deletedPostAddressHttp sending a DELETE request and the row being
 * removed from the list right after.
 */
package zhx.application.adapter;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.zhy.http.okhttp.OkHttpUtils;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;

import okhttp3.Call;
import okhttp3.MediaType;
import okhttp3.RequestBody;

import zhx.application.R;
import zhx.application.activity.EditPostAddressActivity;
import zhx.application.bean.ErrorMessage;
import zhx.application.bean.PostAddre;
import zhx.application.bean.postAddress.DeletePostAddressRequest;
import zhx.application.bean.postAddress.PostAddressResponse;
import zhx.application.global.BeanCallBack;
import zhx.application.global.GlobalConstants;
import zhx.application.util.CommonUtil;
import zhx.application.util.SharedPrefUtils;
import zhx.application.util.ToastUtil;

public class SelectAddrAdapter extends BaseAdapter {
    private LayoutInflater mInflater;
    private ArrayList<PostAddre> mylist;
    /**
     * Dialog created by show, kept here so the buttons wired in showDialog can close it.
     */
    private Dialog dialog;
    private Activity context;
    private DeletePostAddressRequest deletePostAddressRequest;
    /**
     * Request code the host Activity receives back when the edit screen returns its result.
     */
    private static final int SUBACTIVITY1=2;


    /*
     * 参数1.上下文 参数2.接收要传递过来的List的数据
     */
    public SelectAddrAdapter(Activity context, ArrayList<PostAddre> mylist) {
        // 通过Context（上下文）中，得到Inflatere解析器
        this.context = context;
        mInflater = LayoutInflater.from(context);
        // Stored by reference, so the adapter and the caller see the same list.
        this.mylist = mylist;

    }


    public void setMylist(ArrayList<PostAddre> mylist){
        // Replaces the list reference without notifying the ListView; call notifyDataSetChanged
        // afterwards.
        this.mylist = mylist;
    }
    @Override
    public int getCount() {
        // A null list makes this throw, so an empty list must be passed rather than null.
        return mylist.size();//listView的数据条数

    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        // Ids are just positions and change after a removal.
        return position;
    }

    @Override
    public View getView(final int myposition, View convertView, ViewGroup parent) {
        ViewHolder holder;
        String postAddres;
        String str;
        // Inflate item_site only when there is no row to recycle, caching its child views in a
        // ViewHolder set as the tag for later reuse.
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.item_site, null);
            holder = new ViewHolder();
            holder.number = (TextView) convertView.findViewById(R.id.tv_item_number);
            holder.name = (TextView) convertView.findViewById(R.id.tv_item_name);
            holder.postAddres = (TextView) convertView.findViewById(R.id.tv_item_address);
            holder.edit = (ImageView) convertView.findViewById(R.id.im_message_go);

            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // A non-null area gives city + area + address; otherwise province + city + address is
        // shown.
        if (mylist.get(myposition).getArea() != null) {
            postAddres = mylist.get(myposition).getCity() + mylist.get(myposition).getArea() + mylist.get(myposition).getAddress();
        } else {
            postAddres = mylist.get(myposition).getProvince() + mylist.get(myposition).getCity() + mylist.get(myposition).getAddress();
        }
        if (postAddres != null) {
            // Addresses up to 15 characters are shown whole; an 18-character one is passed to
            // CommonUtil.subString with 46 and suffixed with "...".
            if (postAddres.length() > 15) {
                try {
                    postAddres = CommonUtil.subString(postAddres, 46) + "...";
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                    postAddres = null;
                }
            }
        } else {
            postAddres = "";
        }
        String names = mylist.get(myposition).getName();
        // A name of 7 or more characters is passed to CommonUtil.subString with 20 and suffixed
        // with "..."; shorter names stay unchanged.
        if (names.length() > 6) {
            try {
                str = CommonUtil.subString(names, 20) + "...";
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
                str = null;
            }
        } else {
            str = names;
        }
        holder.name.setText(str);
        holder.number.setText(mylist.get(myposition).getMobile());
        holder.postAddres.setText(postAddres);

        //set onclick
        holder.edit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(context, EditPostAddressActivity.class);
                i.setClass(context, EditPostAddressActivity.class);
                Bundle b = new Bundle();
                // Sends the full record as a Serializable extra and repeats id, name, phone,
                // address, post code and update time as separate extras.
                b.putSerializable("postAddre", mylist.get(myposition));
                i.putExtras(b);
                i.putExtra("id", mylist.get(myposition).getId());
                i.putExtra("name", mylist.get(myposition).getName());
                i.putExtra("telePhone", mylist.get(myposition).getMobile());
                i.putExtra("address", mylist.get(myposition).getAddress());
                i.putExtra("postCode", mylist.get(myposition).getPostCode());
                i.putExtra("lastUpdateTime", mylist.get(myposition).getUpdateTime());
                // Launched for a result from the Activity, which receives it with request code
                // SUBACTIVITY1.
                context.startActivityForResult(i, SUBACTIVITY1);
            }
        });
        return convertView;
    }

    class ViewHolder {
        public TextView number;
        public TextView name;
        public ImageView edit;
        public String id;

        public TextView postAddres;

    }
    /**
     * Serializes the request with Gson and sends it as the JSON body of an asynchronous DELETE to
     * the POST_ADDRESS url, with both tokens read from shared preferences, defaulting to empty
     * strings; results surface only as toasts.
     */
    private void deletedPostAddressHttp(DeletePostAddressRequest addressRequest) {
        String url = GlobalConstants.POST_ADDRESS();
        String DeviceToken = SharedPrefUtils.getString(context, "DeviceToken", "");
        String AccessToken = SharedPrefUtils.getString(context, "AccessToken", "");
        Gson gson = new Gson();
        String postAddress = gson.toJson(addressRequest);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), postAddress);
        OkHttpUtils.delete().url(url)
                .addHeader("DeviceToken", DeviceToken)
                .addHeader("AccessToken", AccessToken)
                .requestBody(body)
                .build()
                .execute(new BeanCallBack<PostAddressResponse>() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        try {
                            String error = e.getMessage();
                            Gson gson1 = new Gson();
                            // Treats the error message as ErrorMessage JSON: a parsed object shows
                            // its message, a null result shows the raw text after a
                            // network-failure prefix, and a parse exception shows a fixed
                            // reconnect message.
                            ErrorMessage er = gson1.fromJson(error, ErrorMessage.class);
                            if (er != null) {
                                ToastUtil.showLong(context, er.getMessage());
                            } else {
                                ToastUtil.showLong(context, "网络连接失败，" + error);
                            }

                        } catch (Exception e2) {
                            ToastUtil.showLong(context, "网络连接失败,，请连接网络！");
                        }
                    }

                    @Override
                    public void onResponse(PostAddressResponse response, int id) {
                        // A non-null response is reported as a successful delete; null means no
                        // address data was found.
                        if (response != null) {
                            ToastUtil.showShort(context, "删除邮寄地址成功！");
                        } else {
                            ToastUtil.showShort(context, "未查到邮寄地址数据");
                        }
                    }
                })
        ;
    }
    /**
     * Builds and shows a dialog that back-press cannot close, inflates the layout with a
     * RelativeLayout root into its window, and returns that root for button lookup.
     */
    private RelativeLayout show(int layout) {
        // 创建对话框
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        dialog = builder.create();
        dialog.setCancelable(false);
        // Must come before setContentView, since the AlertDialog installs its own layout when
        // first shown and would overwrite the custom view.
        dialog.show();
        // 设置布局
        Window window = dialog.getWindow();
        LayoutInflater inflater = LayoutInflater.from(context);
        RelativeLayout mLayout = (RelativeLayout) inflater.inflate(layout, null);
        window.setContentView(mLayout);
        return mLayout;
    }
    /**
     * 弹出删除确认的Dialog框
     */
    private void showDialog(final int position) {
        RelativeLayout mLayout = show(R.layout.dialog_delete);
        // 获取按钮
        Button button1 = (Button) mLayout.findViewById(R.id.dialog_ok);
        Button button2 = (Button) mLayout.findViewById(R.id.dialog_cancel);
        button1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closes the dialog, fires the DELETE request, then removes the row at position
                // and redraws immediately; the server's answer only produces a toast.
                dialog.dismiss();
                deletedPostAddressHttp(deletePostAddressRequest);
                mylist.remove(position);
                notifyDataSetChanged();
            }

        });
        button2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
    }
}
