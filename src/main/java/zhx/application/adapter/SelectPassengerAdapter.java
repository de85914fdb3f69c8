/*
 * Shows a list of passengers as selectable rows for a flight booking. Each row shows the name, the
 * ID type and number, whether the passenger has a frequent-flyer card for the airline in the price
 * response, an edit button and a warning tip. getView reuses row views through a ViewHolder kept
 * in the view tag and hands each row to bindData, which reads the shared Passengers list and
 * priceResponse. checkPassenger returns the first validation failure message, or null when the
 * passenger passes. bindData uses that result both to block ticking the box and to show the tip.
 * The checked state lives on each Passenger, so getCheckPassengers builds the selection by
 * filtering the same list the rows were bound from.
 */
package zhx.application.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

import zhx.application.R;
import zhx.application.activity.PassengerEditActivity;
import zhx.application.bean.flight.PriceResponse;
import zhx.application.bean.passenger.Passenger;
import zhx.application.bean.passenger.TravelerFfp;
import zhx.application.bean.passenger.TravelerIdCard;
import zhx.application.common.annotation.IdTypeUtil;
import zhx.application.util.CommonUtil;
import zhx.application.util.ToastUtil;

public class SelectPassengerAdapter extends BaseAdapter {

    private Context context;
    private LayoutInflater mInflater;
    /**
     * The list is held by reference, so changes made to these Passenger objects elsewhere appear
     * on the next getView. getCount and getView index into it directly.
     */
    private ArrayList<Passenger> Passengers;
    /**
     * Supplies the airline frequent-flyer code that bindData compares against, and the ID-type
     * list used for labels and passed to the edit screen.
     */
    private PriceResponse priceResponse;



    public SelectPassengerAdapter(Context context, ArrayList<Passenger> Passengers, PriceResponse priceResponse) {
        this.context = context;
        this.mInflater = LayoutInflater.from(context);
        this.Passengers = Passengers;
        this.priceResponse=priceResponse;
    }


    @Override
    public int getCount() {
        return Passengers.size();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }



    /**
     * A recycled convertView keeps the previous row's widgets and values, so bindData must
     * overwrite every field it touches, and the holder is looked up from the tag instead of
     * repeating findViewById.
     */
    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = mInflater.inflate(R.layout.item_select_passenger, null);
            holder.cb_selected = (CheckBox) convertView.findViewById(R.id.cb_selected);
            holder.tv_item_name = (TextView) convertView.findViewById(R.id.tv_item_name);
            holder.tv_item_idnumber = (TextView) convertView.findViewById(R.id.tv_item_idnum);
            holder.tv_item_tip = (TextView) convertView.findViewById(R.id.tv_item_tip);
            holder.tv_item_status = (TextView) convertView.findViewById(R.id.tv_item_status);
            holder.ll_commonCard = (LinearLayout) convertView.findViewById(R.id.select_wallet);
            holder.iv_edit=(ImageView)convertView.findViewById(R.id.im_message_go);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        bindData(holder, Passengers.get(position),position);
        return convertView;
    }

    /**
     * Returns a new list of the passengers whose checked flag is set, in list order, or an empty
     * list when none are checked.
     */
    public List<Passenger> getCheckPassengers() {
        List<Passenger> checkpassengers = new ArrayList<>();
        if (!Passengers.isEmpty()) {
            for (Passenger passenger : Passengers) {
                if(passenger.isChecked()){
                    checkpassengers.add(passenger);
                }
            }
        }
        return checkpassengers;
    }


    class ViewHolder {
        public CheckBox cb_selected;
        public TextView tv_item_name;
        public TextView tv_item_idnumber;
        public TextView tv_item_tip;
        public TextView tv_item_status;
        public LinearLayout ll_commonCard;
        public ImageView iv_edit;


    }

    /**
     * The status reads "有常客卡" in light blue only when one of the traveler's FFP codes equals the
     * airline's FFP code. Every other path writes the gray "无常客卡": no airline code, no cards, or
     * no match. This means a recycled row never keeps the previous passenger's status.
     */
    private void bindData(ViewHolder holder, final Passenger passeger,final int myposition) {
        if(priceResponse.getAirlineFfpInfo()!=null && !TextUtils.isEmpty(priceResponse.getAirlineFfpInfo().getFfpCode())){
            if (passeger.getTravelerFfps()!=null &&!passeger.getTravelerFfps().isEmpty() ) {
                // Each card that doesn't match rewrites the gray text, and a match writes blue and
                // breaks so later cards can't undo it. With airline code CA and cards [MU, CA], MU
                // sets gray and then CA sets blue.
                for (TravelerFfp ffp : passeger.getTravelerFfps()) {
                    if(!TextUtils.isEmpty(ffp.getFfpCode())
                            && ffp.getFfpCode().equals(priceResponse.getAirlineFfpInfo().getFfpCode())){
                        holder.tv_item_status.setTextColor(context.getResources().getColor(R.color.light_blue));
                        holder.tv_item_status.setText("有常客卡");
                        break;
                    }else{
                        holder.tv_item_status.setTextColor(context.getResources().getColor(R.color.colorGray));
                        holder.tv_item_status.setText("无常客卡");
                    }
                }
            }else{
                holder.tv_item_status.setTextColor(context.getResources().getColor(R.color.colorGray));
                holder.tv_item_status.setText("无常客卡");
            }
        }else{
            holder.tv_item_status.setTextColor(context.getResources().getColor(R.color.colorGray));
            holder.tv_item_status.setText("无常客卡");
        }

        // The listener is replaced before the box is synced below, so any change that syncing
        // causes reaches this passenger's listener and not the listener of the row's previous
        // occupant.
        holder.cb_selected.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                String msg = checkPassenger(passeger);
                // A failing check forces the box back to unchecked and shows the message, leaving
                // the passenger's flag untouched. An invalid passenger therefore can't be checked
                // through the box.
                if(msg!=null){
                    buttonView.setChecked(false);
                    ToastUtil.showShort(context,msg);
                    return;
                }
                if (isChecked) {
                    passeger.setChecked(true);
                } else {
                    passeger.setChecked(false);
                }
            }
        });
        // Syncs the recycled checkbox with the flag stored on the model.
        if (passeger.isChecked()) {
            holder.cb_selected.setChecked(true);
        } else {
            holder.cb_selected.setChecked(false);
        }


        // The name is shown only when both Chinese parts are present, joined with no separator.
        // Otherwise the text is cleared so the recycled row holds no stale name.
        if(!TextUtils.isEmpty(passeger.getSurnameZh()) && !TextUtils.isEmpty(passeger.getGivennameZh())){
            holder.tv_item_name.setText(passeger.getSurnameZh()+passeger.getGivennameZh());
        }else{
            holder.tv_item_name.setText("");
        }

        if(!TextUtils.isEmpty(passeger.getIdNumber())){
            // The label is IdTypeUtil's text for the passenger's ID type, looked up against the
            // price response's list, followed by a space and the number.
            holder.tv_item_idnumber.setText(IdTypeUtil.getString(priceResponse.getIkList(),passeger.getIdType())+" " + passeger.getIdNumber());
        }else{
            holder.tv_item_idnumber.setText("");
        }
        // The context must be an AppCompatActivity, or this cast fails when the user clicks. The
        // passenger is read from the list at the position captured when the row was bound.
        holder.iv_edit.setOnClickListener(v->{
            PassengerEditActivity.start((AppCompatActivity)context,3,Passengers.get(myposition),priceResponse.getIkList(),1);
        });

        // The tip is visible exactly when checkPassenger reports a problem, so the tip and the
        // checkbox veto always agree.
        if(checkPassenger(passeger)==null){
            holder.tv_item_tip.setVisibility(View.GONE);
        }else{
            holder.tv_item_tip.setVisibility(View.VISIBLE);

        }
    }


    /**
     * Runs the checks in a fixed order and returns the first failing message, so the user sees one
     * problem at a time. English names are required only for "sfz" IDs, a passport format check
     * applies only to "hz", and any other ID type fails. After that come nationality and birthday,
     * then a non-empty ID card list in which each "hz" entry must have a number, an issuing
     * country and a parsable expiry date.
     */
    public  String checkPassenger(Passenger passenger){
        if(TextUtils.isEmpty(passenger.getSurnameZh())){
            return "乘机人开卡姓不能为空";
        }
        if(TextUtils.isEmpty(passenger.getGivennameZh())){
            return "乘机人开卡名不能为空";
        }

        if(TextUtils.isEmpty(passenger.getContact())){
            return "联系方式不能为空";
        }

        if(!CommonUtil.phoneNumberFormat(passenger.getContact())){
            return "请输入正确的联系方式";
        }

        // 6-digit card related bank number
        if(TextUtils.isEmpty(passenger.getBankCode())) {
            return "开卡号不能为空";

        }
        // The bank code must be exactly six digits: "123456" passes, while "12345" and "12a456"
        // fail.
        if(!CommonUtil.verifyForNummber(passenger.getBankCode(),"^[0-9]{6}$")){
            return "开卡号不合法";
        }

        if(TextUtils.isEmpty(passenger.getIdType())){
            return "开卡证件类型不能为空";
        }
        if(TextUtils.isEmpty(passenger.getIdNumber())){
            return "证件号不能为空";
        }
        if("sfz".equals(passenger.getIdType())){
            if(!CommonUtil.IdFormat(passenger.getIdNumber())){
                return "身份证不合法";
            }

            if(TextUtils.isEmpty(passenger.getSurnameEn())){
                return "乘机人英文姓不能为空";
            }
            if(!CommonUtil.checkEnglishName(passenger.getSurnameEn())){
                return "乘机人英文名必须为英文";
            }

            if(TextUtils.isEmpty(passenger.getGivennameEn())){
                return "乘机人英文名不能为空";
            }
            if(!CommonUtil.checkEnglishName(passenger.getGivennameEn())){
                return "乘机人英文名必须为英文";
            }
        }else if("hz".equals(passenger.getIdType())){

            if(!CommonUtil.passportFormat(passenger.getIdNumber())){
                return "护照号不合法";
            }
        }else{
            return "开卡证件类型不正确";
        }

        if(TextUtils.isEmpty(passenger.getNationality())){
            return "国籍不能为空";
        }

        if(TextUtils.isEmpty(passenger.getBirthday())){
            return "出生日期不能为空";
        }


        // check each passport entry in the id card list
        if (passenger.getTravelerIdCards() == null || passenger.getTravelerIdCards().isEmpty()) {
            return "乘机人证件列表不能为空";
        }

        if (!passenger.getTravelerIdCards().isEmpty()) {
            ArrayList<TravelerIdCard> idcards = passenger.getTravelerIdCards();
            // Entries of any type other than "hz" are skipped; only passport entries carry the
            // extra requirements.
            for (int i = 0; i < idcards.size(); i++) {
                TravelerIdCard idcard = idcards.get(i);
                if("hz".equals(idcard.getIdCardType())){
                    if(TextUtils.isEmpty(idcard.getIdCardNo())){
                        return "护照号不能为空";
                    }
                    if(TextUtils.isEmpty(idcard.getIssue())){
                        return "护照签发国不能为空";
                    }
                    if(TextUtils.isEmpty(idcard.getExpiryDate())){
                        return "护照有效期不能为空";
                    }

                    try {
                        // The parse serves only as a format test for yyyy-MM-dd. Its result is
                        // discarded, and any exception it throws maps to the invalid-expiry
                        // message.
                        new SimpleDateFormat("yyyy-MM-dd").parse(idcard.getExpiryDate());
                    } catch (Exception e) {
                        return "护照有效期不合法";
                    }



                }
            }
        }


        return null;
    }
}
