/*
 * Creates or edits a saved traveller record. onBindView reads the launch extras, builds a default
 * Passenger when none was passed, wires the field listeners, and copies the record into the form
 * through initPassenger. Picking an ID type changes which secondary fields are shown and required,
 * and an 18-character number of a China ID card type fills in birthday and gender and sets isAdt.
 * Saving runs checkOut, may ask for confirmation, writes the form back into passenger and posts
 * it; the server's Passenger goes back to the caller with result 1 for an existing id or 3 for a
 * new one. Frequent-flyer cards are edited on a child screen, and its result is merged into
 * passenger's list at index openedFfp.
 */
package zhx.application.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import zhx.application.R;
import zhx.application.adapter.PassengerFfpAdapter;
import zhx.application.base.ActionBarActivity;
import zhx.application.bean.common.CertTypeModel;
import zhx.application.bean.dialog.AlertModel;
import zhx.application.bean.passenger.Passenger;
import zhx.application.bean.passenger.TravelerFfp;
import zhx.application.bean.passenger.TravelerIdCard;
import zhx.application.common.annotation.IdTypeUtil;
import zhx.application.common.utils.dialog.DialogUtil;
import zhx.application.databinding.ActivityPassengerEditBinding;
import zhx.application.global.GlobalConstants;
import zhx.application.http.HttpCallback;
import zhx.application.http.HttpUtil;
import zhx.application.layout.TextLayout;
import zhx.application.util.CommonUtil;
import zhx.application.util.PinyinUtils;
import zhx.application.util.StringUtil;
import zhx.application.util.ToastUtil;

public class PassengerEditActivity extends ActionBarActivity<ActivityPassengerEditBinding> {
    /**
     * Passing false inflates without attaching, so parentLayout only supplies layout parameters
     * and the base class places the view.
     */
    @Override
    protected ActivityPassengerEditBinding getViewBinding(LayoutInflater inflater, RelativeLayout parentLayout) {
        return ActivityPassengerEditBinding.inflate(inflater, parentLayout, false);
    }

    /**
     * Values for the "source" extra. idTypeChanged adjusts hints and required fields only for
     * COMMON and INTER, so for DOMESTIC these fields stay as the layout defines them.
     */
    public static final int COMMON = 0x01;
    public static final int DOMESTIC = 0x02;
    public static final int INTER = 0x03;

    /**
     * Add mode: the passenger extra is null, so onBindView builds a default record and hides the
     * delete button.
     */
    public static void start(AppCompatActivity bind, int source, ArrayList<CertTypeModel> certTypeModels, int requestCode) {
        start(bind, source, null, certTypeModels, requestCode);
    }

    /**
     * The extra keys must match the ones onBindView reads. The caller gets the saved record back
     * in its onActivityResult under requestCode, with result code 1 or 3 set in
     * addOrUpdatePassengerHttp.
     */
    public static void start(AppCompatActivity bind, int source, Passenger data, ArrayList<CertTypeModel> certTypeModels, int requestCode) {
        Intent intent = new Intent(bind, PassengerEditActivity.class);
        intent.putExtra("source", source);
        intent.putExtra("passenger", data);
        intent.putExtra("certTypeModels", certTypeModels);
        bind.startActivityForResult(intent, requestCode);
    }

    /**
     * One of COMMON, DOMESTIC or INTER; it defaults to COMMON when the extra is missing.
     */
    private int source;
    /**
     * The record being edited. addOrUpdatePassengerHttp writes the form values into it before
     * posting, and its id decides whether the save counts as an update or an add.
     */
    private Passenger passenger;
    private ArrayList<CertTypeModel> certTypeModels;
    /**
     * Only idNoTextChanged recomputes this. Because it starts true, checkOut's age check passes
     * unless that method has seen an 18-character number under the cutoff.
     */
    private boolean isAdt = true;
    /**
     * Created in initPassenger, so initPassenger must run before the item click listener is set on
     * it in onBindView.
     */
    private PassengerFfpAdapter ffpAdapter;
    /** 正在修改的常客卡在 passenger.getTravelerFfps() 中的位置，新增时为 -1 */
    private int openedFfp = -1;

    @Override
    protected void onBindView(Bundle bundle) {
        // The keys are the ones start writes.
        source = bundle.getInt("source", COMMON);
        passenger = (Passenger) bundle.getSerializable("passenger");
        certTypeModels = (ArrayList<CertTypeModel>) bundle.getSerializable("certTypeModels");

        setTitleBarRightHome();

        // Add mode gets a default record with one empty TravelerIdCard, so initPassenger's
        // first-card branch has a card to read and the save path has a card to reuse.
        if (passenger == null) {
            passenger = new Passenger();
            passenger.setIdType("sfz");
            passenger.setGender(1);
            passenger.setNationality("CN");

            ArrayList<TravelerIdCard> cardList = new ArrayList<>();
            cardList.add(new TravelerIdCard("", "", "", "CN", ""));
            passenger.setTravelerIdCards(cardList);

            viewBinding.btnDelete.setVisibility(View.GONE);
            titleBarBinding.tvTitle.setText("添加常用乘机人");
        } else {
            viewBinding.btnDelete.setVisibility(View.VISIBLE);
            titleBarBinding.tvTitle.setText("修改常用乘机人");
        }

        // The arrow icon is chosen after the visibility flips, so it shows the new state: up when
        // expanded, down when collapsed.
        viewBinding.tvOtherTitle.setOnClickListener(v -> {
            viewBinding.llOther.setVisibility(viewBinding.llOther.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
            viewBinding.tvOtherTitle.setCompoundDrawablesWithIntrinsicBounds(0, 0, viewBinding.llOther.getVisibility() == View.VISIBLE ? R.drawable.gray_up : R.drawable.gray_down, 0);
        });

        // Same toggle as above, for the frequent-flyer section.
        viewBinding.tvFfpTitle.setOnClickListener(v -> {
            viewBinding.llFfp.setVisibility(viewBinding.llFfp.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
            viewBinding.tvFfpTitle.setCompoundDrawablesWithIntrinsicBounds(0, 0, viewBinding.llFfp.getVisibility() == View.VISIBLE ? R.drawable.gray_up : R.drawable.gray_down, 0);
        });

        viewBinding.tlIdType.setData(SelectCertTypeActivity.SOURCE_PASSENGER, certTypeModels);

        TextLayout.setButtonEnabled(viewBinding.btnSave,
                viewBinding.tlFirstName,
                viewBinding.tlLastName,
                viewBinding.tlIdType,
                viewBinding.tlIdNo,
                viewBinding.tlBank,
                viewBinding.tlPhone,
                viewBinding.tlOtherFirstName,
                viewBinding.tlOtherLastName,
                viewBinding.tlOtherBirthday,
                viewBinding.tlOtherGender,
                viewBinding.tlOtherNation,
                viewBinding.tlOtherValidity,
                viewBinding.tlOtherIssue,
                viewBinding.tlOtherIdType,
                viewBinding.tlOtherIdNo);

        // An ID type change updates the type on tlIdNo, the name hints, and which secondary fields
        // are visible and required.
        viewBinding.tlIdType.setOnTextChangeListener((layout, editable) -> {
            idTypeChanged();
        });

        // Typing may fill in birthday and gender and update isAdt.
        viewBinding.tlIdNo.setOnTextChangeListener((layout, editable) -> idNoTextChanged());

        // Keeps the secondary number field's ID type in step with the secondary type picker.
        viewBinding.tlOtherIdType.setOnTextChangeListener((layout, editable) -> viewBinding.tlOtherIdNo.setIdType(viewBinding.tlOtherIdType.getIdType()));

        // Runs after the listeners above are registered and before ffpAdapter is used at the item
        // click listener below.
        initPassenger();

        // The AndroidX result API requires registration before the activity reaches STARTED, which
        // is why it is done during setup. The callback ignores cancelled results and results
        // without a travelerFfp extra.
        ActivityResultLauncher<Intent> ffpLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
            if (result.getResultCode() != Activity.RESULT_OK || result.getData() == null) {
                return;
            }

            TravelerFfp travelerFfp = (TravelerFfp) result.getData().getSerializableExtra("travelerFfp");
            if (travelerFfp == null) {
                return;
            }

            // Delete path: removes the entry at openedFfp. In add mode, openedFfp is -1, so
            // nothing is removed, but the list is still rebound.
            if (result.getData().getBooleanExtra("delete", false) && passenger.getTravelerFfps() != null) {
                if (openedFfp >= 0) {
                    passenger.getTravelerFfps().remove(openedFfp);
                }
                ffpAdapter.setDatas(passenger.getTravelerFfps());
                return;
            }

            // Edit path overwrites the existing entry in place, which keeps list order. For
            // example, tapping row 1 of two sets openedFfp to 1, and the returned values replace
            // element 1. Add path appends the returned object and creates the list first if
            // passenger has none.
            ArrayList<TravelerFfp> travelerFfps = passenger.getTravelerFfps();
            if (travelerFfps != null && openedFfp >= 0) {
                TravelerFfp ffp = travelerFfps.get(openedFfp);
                ffp.setTravelerId(passenger.getId());
                ffp.setFfpCode(travelerFfp.getFfpCode());
                ffp.setFfpName(travelerFfp.getFfpName());
                ffp.setFfpNumber(travelerFfp.getFfpNumber());
            } else {
                if (travelerFfps == null) {
                    travelerFfps = new ArrayList<>();
                }
                travelerFfp.setTravelerId(passenger.getId());
                travelerFfps.add(travelerFfp);

                passenger.setTravelerFfps(travelerFfps);
            }

            ffpAdapter.setDatas(passenger.getTravelerFfps());
        });

        // The position is stored before launching so that the result callback knows which entry to
        // update or remove.
        ffpAdapter.setOnItemClickListener((holder, ffp, position) -> {
            openedFfp = position;
            ffpLauncher.launch(PassengerFfpEditActivity.getIntent(getBaseActivity(), ffp, passenger.getTravelerFfps()));
        });
        viewBinding.btnSave.setOnClickListener(v -> addOrUpdatePassenger());
        viewBinding.btnDelete.setOnClickListener(v -> deletePassenger());
        viewBinding.btnAddFfp.setOnClickListener(v -> {
            // -1 marks add mode for the result callback.
            openedFfp = -1;
            ffpLauncher.launch(PassengerFfpEditActivity.getIntent(getBaseActivity(), null, passenger.getTravelerFfps()));
        });
    }

    /**
     * Works only when the type is a China ID card type and the trimmed number is exactly 18
     * characters, so shorter partial input while typing is ignored.
     */
    private void idNoTextChanged() {
        //证件号变化
        if (viewBinding.tlIdType.getIdType().isEmpty()) {
            return;
        }
        String id = viewBinding.tlIdNo.getTextString().trim();

        if (!IdTypeUtil.isChinaIdCard(viewBinding.tlIdType.getIdType()) || id.length() != 18) return;

        // A bad format marks the field and shows the message built from the type's display name,
        // and it skips the birthday and gender fill.
        if (!CommonUtil.IdFormat(id)) {
            viewBinding.tlIdNo.setErrorTitleColor();
            showErrorMsg(IdTypeUtil.getString(certTypeModels, viewBinding.tlIdType.getIdType()) + "格式错误,请确认重输");
            return;
        }

        // Characters 7–14 hold yyyyMMdd. A number containing ...20050115... yields y=2005, m=01,
        // d=15. The 17th character (index 16) is the gender digit.
        String y = id.substring(6, 10);
        String m = id.substring(10, 12);
        String d = id.substring(12, 14);
        String sex = id.substring(16, 17);

        SimpleDateFormat df = new SimpleDateFormat("yyyyMMdd");
        Date d1 = null;

        Date d2 = null;
        try {
            d2 = new Date();
            d1 = df.parse(y + m + d);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        //毫秒ms
        long diff = d2.getTime() - d1.getTime();

        // Whole days since birth plus one, divided by 365 and rounded to two decimals. For
        // example, 6570 elapsed days gives 6571/365 = 18.0027, shown as "18.00", which is not
        // under 18, so isAdt is true. Locale.US forces a '.' separator so that Double.parseDouble
        // can read the formatted text.
        long diffDays = diff / (1000 * 60 * 60 * 24) + 1;
        DecimalFormat decimalFormat = new DecimalFormat("#.00", DecimalFormatSymbols.getInstance(Locale.US));
        if (Double.parseDouble(decimalFormat.format(diffDays / 365f)) < 18) {
            showErrorMsg("用户未满18岁，请重新输入");
            viewBinding.tlIdNo.setErrorTitleColor();
            isAdt = false;
        } else {
            isAdt = true;
        }
        // An even gender digit sets gender 0 and an odd one sets 1, the same value scale as the
        // default of 1 given to new records.
        if (Integer.parseInt(sex) % 2 == 0) {
            viewBinding.tlOtherGender.setGender(0);
        } else {
            viewBinding.tlOtherGender.setGender(1);
        }

        // Written as yyyy-MM-dd, the same pattern checkOut uses when it parses dates.
        viewBinding.tlOtherBirthday.setTextText(y + "-" + m + "-" + d);
    }

    /**
     * Copies passenger into the form fields. Only the first TravelerIdCard feeds the secondary
     * fields, and a record without cards leaves them untouched.
     */
    private void initPassenger() {
        viewBinding.tlFirstName.setTextText(passenger.getSurnameZh());
        viewBinding.tlLastName.setTextText(passenger.getGivennameZh());
        viewBinding.tlIdType.setIdType(passenger.getIdType());
        viewBinding.tlIdNo.setTextText(passenger.getIdNumber());
        viewBinding.tlBank.setBankCode(passenger.getBankCode());
        viewBinding.tlPhone.setTextText(passenger.getContact());

        viewBinding.tlOtherFirstName.setTextText(passenger.getSurnameEn());
        viewBinding.tlOtherLastName.setTextText(passenger.getGivennameEn());
        viewBinding.tlOtherBirthday.setOptionType(1);
        viewBinding.tlOtherBirthday.setDate(passenger.getBirthday());
        viewBinding.tlOtherGender.setGender(passenger.getGender());
        viewBinding.tlOtherNation.setNationId(passenger.getNationality());
        viewBinding.tlOtherValidity.setOptionType(2);

        if (passenger.getTravelerIdCards() != null && !passenger.getTravelerIdCards().isEmpty()) {
            TravelerIdCard travelerIdCard = passenger.getTravelerIdCards().get(0);
            viewBinding.tlOtherValidity.setDate(travelerIdCard.getExpiryDate());
            viewBinding.tlOtherIssue.setNationId(travelerIdCard.getIssue());
            viewBinding.tlOtherIdType.setIdType(travelerIdCard.getIdCardType());
            viewBinding.tlOtherIdNo.setTextText(travelerIdCard.getIdCardNo());
        }

        // The adapter is rebuilt from passenger's list here and rebound after every frequent-flyer
        // result.
        ffpAdapter = new PassengerFfpAdapter();
        viewBinding.rvFfp.setLayoutManager(new LinearLayoutManager(getBaseActivity()));
        viewBinding.rvFfp.setAdapter(ffpAdapter);
        ffpAdapter.setDatas(passenger.getTravelerFfps());
    }

    /**
     * Sets the ID type on tlIdNo first so that number entry uses the new type. The rest applies
     * only to COMMON and INTER sources.
     */
    private void idTypeChanged() {
        viewBinding.tlIdNo.setIdType(viewBinding.tlIdType.getIdType());
        if (source == COMMON || source == INTER) {
            // "hz" asks for pinyin or English names, "yj" accepts Chinese or English, and any
            // other type asks for Chinese.
            if (StringUtil.contentEquals(viewBinding.tlIdType.getIdType(), "hz")) {
                viewBinding.tlFirstName.setTextHint("拼音/英文");
                viewBinding.tlLastName.setTextHint("拼音/英文");
            } else if (StringUtil.contentEquals(viewBinding.tlIdType.getIdType(), "yj")) {
                viewBinding.tlFirstName.setTextHint("中文/英文姓");
                viewBinding.tlLastName.setTextHint("中文/英文名");
            } else {
                viewBinding.tlFirstName.setTextHint("中文");
                viewBinding.tlLastName.setTextHint("中文");
            }
        }

        // Required-field table. "hz" hides the secondary name fields and requires the other five.
        // "HO"/"TB" show and require everything. "yj" requires only birthday, gender and nation.
        // Any other type requires none.
        if (source == COMMON || source == INTER) {
            if (StringUtil.contentEquals(viewBinding.tlIdType.getIdType(), "hz")) {
                viewBinding.tlOtherFirstName.setVisibility(View.GONE);
                viewBinding.tlOtherLastName.setVisibility(View.GONE);
                viewBinding.tlOtherFirstName.setRequired(false);
                viewBinding.tlOtherLastName.setRequired(false);

                viewBinding.tlOtherBirthday.setRequired(true);
                viewBinding.tlOtherGender.setRequired(true);
                viewBinding.tlOtherNation.setRequired(true);
                viewBinding.tlOtherValidity.setRequired(true);
                viewBinding.tlOtherIssue.setRequired(true);
            } else if (StringUtil.contentEquals(viewBinding.tlIdType.getIdType(), "HO", "TB")) {
                viewBinding.tlOtherFirstName.setVisibility(View.VISIBLE);
                viewBinding.tlOtherLastName.setVisibility(View.VISIBLE);
                viewBinding.tlOtherFirstName.setRequired(true);
                viewBinding.tlOtherLastName.setRequired(true);

                viewBinding.tlOtherBirthday.setRequired(true);
                viewBinding.tlOtherGender.setRequired(true);
                viewBinding.tlOtherNation.setRequired(true);
                viewBinding.tlOtherValidity.setRequired(true);
                viewBinding.tlOtherIssue.setRequired(true);
            } else if (StringUtil.contentEquals(viewBinding.tlIdType.getIdType(), "yj")) {
                viewBinding.tlOtherFirstName.setVisibility(View.VISIBLE);
                viewBinding.tlOtherLastName.setVisibility(View.VISIBLE);
                viewBinding.tlOtherFirstName.setRequired(false);
                viewBinding.tlOtherLastName.setRequired(false);

                viewBinding.tlOtherBirthday.setRequired(true);
                viewBinding.tlOtherGender.setRequired(true);
                viewBinding.tlOtherNation.setRequired(true);
                viewBinding.tlOtherValidity.setRequired(false);
                viewBinding.tlOtherIssue.setRequired(false);
            } else {
                viewBinding.tlOtherFirstName.setVisibility(View.VISIBLE);
                viewBinding.tlOtherLastName.setVisibility(View.VISIBLE);
                viewBinding.tlOtherFirstName.setRequired(false);
                viewBinding.tlOtherLastName.setRequired(false);

                viewBinding.tlOtherBirthday.setRequired(false);
                viewBinding.tlOtherGender.setRequired(false);
                viewBinding.tlOtherNation.setRequired(false);
                viewBinding.tlOtherValidity.setRequired(false);
                viewBinding.tlOtherIssue.setRequired(false);
            }

            // The secondary ID fields stay hidden for "hz", "HO" and "TB". Otherwise they appear
            // only when the CertTypeModel for the chosen type has a non-null parent list. If
            // several models match, the last match wins. With no certTypeModels at all, they are
            // shown with null data.
            if (StringUtil.contentEquals(viewBinding.tlIdType.getIdType(), "hz", "HO", "TB")) {
                viewBinding.tlOtherIdType.setVisibility(View.GONE);
                viewBinding.tlOtherIdNo.setVisibility(View.GONE);
            } else {
                ArrayList<CertTypeModel> list = null;

                if (this.certTypeModels != null) {
                    for (CertTypeModel certTypeModel : this.certTypeModels) {
                        if (StringUtil.contentEquals(certTypeModel.getIdentityKind(), viewBinding.tlIdType.getIdType())) {
                            list = certTypeModel.getParentIdentityInfos();
                        }
                    }

                    if (list != null) {
                        viewBinding.tlOtherIdType.setVisibility(View.VISIBLE);
                        viewBinding.tlOtherIdNo.setVisibility(View.VISIBLE);

                        viewBinding.tlOtherIdType.setData(SelectCertTypeActivity.SOURCE_PASSENGER_OTHER, list);

                    } else {
                        viewBinding.tlOtherIdType.setVisibility(View.GONE);
                        viewBinding.tlOtherIdNo.setVisibility(View.GONE);
                    }
                } else {
                    viewBinding.tlOtherIdType.setVisibility(View.VISIBLE);
                    viewBinding.tlOtherIdNo.setVisibility(View.VISIBLE);
                    viewBinding.tlOtherIdType.setData(SelectCertTypeActivity.SOURCE_PASSENGER_OTHER, null);
                }
            }
        }
    }

    /**
     * Does nothing for an unsaved record (no id). Otherwise, after the user confirms, it sends a
     * JSON DELETE with just the id, and DeletePassengerCallback handles the reply.
     */
    private void deletePassenger() {
        if (StringUtil.isEmpty(passenger.getId())) {
            return;
        }

        AlertModel model = new AlertModel("是否要删除该乘机人");
        model.setTitle("提示");
        model.setTitleDrawableId(R.mipmap.tishi);
        model.setCancelString("否");

        DialogUtil.alert(getBaseActivity(), model, () -> {
            Map<String, Object> map = new HashMap<>();
            map.put("id", passenger.getId());

            HttpUtil.deleteJson(GlobalConstants.PASSENGERS(), map, new DeletePassengerCallback(this, getBaseActivity()));
        });
    }

    /**
     * Validates first. A non-empty message from chineseNameRepeat opens a dialog where confirming
     * saves anyway and the cancel button ("去修改") returns to editing. An empty message saves
     * directly.
     */
    private void addOrUpdatePassenger() {
        if (!checkOut()) {
            return;
        }
        String chineseNameRepeat = CommonUtil.chineseNameRepeat(viewBinding.tlFirstName.getTextString(), viewBinding.tlLastName.getTextString());

        AlertModel model = new AlertModel(chineseNameRepeat);
        model.setConfirmString("确定");
        model.setCancelString("去修改");

        if (StringUtil.isNotEmpty(chineseNameRepeat)) {
            DialogUtil.alert(getBaseActivity(), model, this::addOrUpdatePassengerHttp);
        } else {
            addOrUpdatePassengerHttp();
        }
    }

    /**
     * Writes the form into passenger before building the request, so the record already holds the
     * new values even if the request fails.
     */
    private void addOrUpdatePassengerHttp() {
        passenger.setSurnameZh(viewBinding.tlFirstName.getTextString());
        passenger.setGivennameZh(viewBinding.tlLastName.getTextString());
        passenger.setIdType(viewBinding.tlIdType.getIdType());
        passenger.setIdNumber(viewBinding.tlIdNo.getTextString());
        passenger.setBankCode(viewBinding.tlBank.getBankCode());
        passenger.setContact(viewBinding.tlPhone.getTextString());

        passenger.setSurnameEn(viewBinding.tlOtherFirstName.getTextString());
        passenger.setGivennameEn(viewBinding.tlOtherLastName.getTextString());
        passenger.setBirthday(viewBinding.tlOtherBirthday.getDate());
        passenger.setGender(viewBinding.tlOtherGender.getGender());
        passenger.setNationality(viewBinding.tlOtherNation.getNationId());

        // For "hz", "HO" and "TB", the main number is also stored as the first ID card. Otherwise,
        // a non-empty secondary number is stored there. Without either, the card list is cleared
        // so no stale card is sent.
        if (StringUtil.contentEquals(viewBinding.tlIdType.getIdType(), "hz", "HO", "TB")) {
            addOrUpdateTravelerIdCard(viewBinding.tlIdType.getIdType(), viewBinding.tlIdNo.getTextString());
        } else if (StringUtil.isNotEmpty(viewBinding.tlOtherIdNo.getTextString())) {
            addOrUpdateTravelerIdCard(viewBinding.tlOtherIdType.getIdType(), viewBinding.tlOtherIdNo.getTextString());
        } else {
            passenger.setTravelerIdCards(new ArrayList<>());
        }

        Map<String, Object> map = new HashMap<>();
        map.put("id", passenger.getId());
        map.put("account", passenger.getAccount());
        map.put("surnameZh", passenger.getSurnameZh());
        map.put("givennameZh", passenger.getGivennameZh());
        map.put("surnameEn", passenger.getSurnameEn());
        map.put("givennameEn", passenger.getGivennameEn());
        map.put("idType", passenger.getIdType());
        map.put("idNumber", passenger.getIdNumber());
        map.put("bankCode", passenger.getBankCode());
        map.put("nationality", passenger.getNationality());
        map.put("gender", passenger.getGender());
        map.put("birthDay", passenger.getBirthDay());
        map.put("contact", passenger.getContact());
        map.put("travelerIdCards", passenger.getTravelerIdCards());

        // Only ffpCode and ffpNumber are sent for each card. When passenger has no frequent-flyer
        // list, the travelerFfps key is left out of the request.
        ArrayList<Map<String, Object>> ffps = new ArrayList<>();
        if (passenger.getTravelerFfps() != null) {
            for (TravelerFfp ffp : passenger.getTravelerFfps()) {
                Map<String, Object> ffpMap = new HashMap<>();
                ffpMap.put("ffpCode", ffp.getFfpCode());
                ffpMap.put("ffpNumber", ffp.getFfpNumber());
                ffps.add(ffpMap);
            }
            map.put("travelerFfps", ffps);
        }

        HttpUtil.postJson(GlobalConstants.PASSENGERS(), map, new HttpCallback<Passenger>(getBaseActivity()) {
            @Override
            public void onResponse(Passenger response, int id) {
                // The intent's class only carries the result data back to the caller. Result 1
                // means the record had an id (update) and 3 means it was new. A null response
                // shows a toast and keeps the screen open.
                if (response != null) {
                    Intent intent = new Intent();

                    Bundle bundle = new Bundle();
                    bundle.putSerializable("passenger", response);
                    intent.setClass(getBaseActivity(), PassengerMessageActivity.class);
                    intent.putExtras(bundle);
                    if (StringUtil.isNotEmpty(passenger.getId())) {
                        setResult(1, intent);
                    } else {
                        setResult(3, intent);
                    }
                    finish();
                } else {
                    ToastUtil.showShort(getBaseActivity(), "未查到联系人数据！");
                }
            }
        });
    }

    /**
     * Reuses the first card, or creates a one-element list when there are none. Expiry and issue
     * always come from the secondary fields, whichever number is passed in.
     */
    private void addOrUpdateTravelerIdCard(String idType, String idNumber) {
        TravelerIdCard travelerIdCard;
        if (passenger.getTravelerIdCards() == null || passenger.getTravelerIdCards().isEmpty()) {
            ArrayList<TravelerIdCard> list = new ArrayList<>();
            travelerIdCard = new TravelerIdCard();
            list.add(travelerIdCard);
            passenger.setTravelerIdCards(list);
        } else {
            travelerIdCard = passenger.getTravelerIdCards().get(0);
        }

        travelerIdCard.setExpiryDate(viewBinding.tlOtherValidity.getDate());
        travelerIdCard.setIssue(viewBinding.tlOtherIssue.getNationId());
        travelerIdCard.setIdCardType(idType);
        travelerIdCard.setIdCardNo(idNumber);

        travelerIdCard.setIdCardNo(idNumber);
    }

    /**
     * Checks run in a fixed order, and the first failure marks its field, shows a message and
     * returns false. The name rule depends on the ID type, then bank and phone are checked, and
     * English names must be given both or neither.
     */
    private boolean checkOut() {
        if (IdTypeUtil.isHZ(viewBinding.tlIdType.getIdType())) {
            if (!CommonUtil.isEnglish(viewBinding.tlLastName.getTextString() + viewBinding.tlFirstName.getTextString())) {
                viewBinding.tlFirstName.setErrorTitleColor();
                viewBinding.tlLastName.setErrorTitleColor();
                showErrorMsg("请输入英文姓名");
                return false;
            }
        } else if (IdTypeUtil.isYJ(viewBinding.tlIdType.getIdType())) {
            if (!viewBinding.tlFirstName.hasText() || !viewBinding.tlLastName.hasText()) {
                viewBinding.tlFirstName.setErrorTitleColor();
                viewBinding.tlLastName.setErrorTitleColor();
                showErrorMsg("请输入中文/英文姓名");
                return false;
            }
        } else {
            if (!CommonUtil.chineseRegistNameFormat(viewBinding.tlFirstName.getTextString()) || !CommonUtil.chineseRegistNameFormat(viewBinding.tlLastName.getTextString())) {
                viewBinding.tlFirstName.setErrorTitleColor();
                viewBinding.tlLastName.setErrorTitleColor();
                showErrorMsg("请输入中文姓名");
                return false;
            }
        }

        if (!viewBinding.tlBank.hasText()) {
            viewBinding.tlBank.setErrorTitleColor();
            showErrorMsg("请输入发卡行！");
            return false;
        }
        if (!CommonUtil.phoneNumberFormat(viewBinding.tlPhone.getPhone())) {
            viewBinding.tlPhone.setErrorTitleColor();
            showErrorMsg("请输入正确的手机号码");
            return false;
        }

        if (!viewBinding.tlOtherFirstName.getTextString().isEmpty() || !viewBinding.tlOtherLastName.getTextString().isEmpty()) {
            if (viewBinding.tlOtherLastName.getTextString().isEmpty() || viewBinding.tlOtherFirstName.getTextString().isEmpty()) {
                viewBinding.tlOtherLastName.setErrorTitleColor();
                showErrorMsg("请输入姓名拼音");
                return false;
            } else {
                // The pinyin-to-Chinese match check is skipped for "HO" and "TB". It checks the
                // surname pair first and the given-name pair only if the first pair gave no
                // result.
                if (!IdTypeUtil.isHO(viewBinding.tlIdType.getIdType()) && !IdTypeUtil.isTB(viewBinding.tlIdType.getIdType())) {
                    boolean pinnameState = PinyinUtils.getHaveLVResult(viewBinding.tlFirstName.getTextString(), viewBinding.tlOtherFirstName.getTextString());
                    if (!pinnameState) {
                        pinnameState = PinyinUtils.getHaveLVResult(viewBinding.tlLastName.getTextString(), viewBinding.tlOtherLastName.getTextString());
                    }
                    if (pinnameState && (!IdTypeUtil.isHO(viewBinding.tlIdType.getIdType()) || !IdTypeUtil.isTB(viewBinding.tlIdType.getIdType()))) {
                        viewBinding.tlOtherFirstName.setErrorTitleColor();
                        viewBinding.tlOtherLastName.setErrorTitleColor();
                        showErrorMsg("姓名的拼音与汉字不匹配！");
                        return false;
                    }
                }
            }
        }

        if (viewBinding.tlIdType.getIdType().isEmpty() || viewBinding.tlIdType.getIdType() == null) {
            showErrorMsg("请选择证件类型");
            viewBinding.tlIdType.setErrorTitleColor();
            return false;
        } else {
            // China ID card type: a secondary number needs a validity date, the main number must
            // pass IdFormat, and isAdt from idNoTextChanged must be true.
            if (IdTypeUtil.isChinaIdCard(viewBinding.tlIdType.getIdType())) {
                if (!viewBinding.tlOtherIdNo.getTextString().isEmpty() && viewBinding.tlOtherValidity.getTextString().isEmpty()) {
                    showErrorMsg("请输入有效期");
                    viewBinding.tlOtherValidity.setErrorTitleColor();
                    return false;
                }
                //身份证号
                if (!CommonUtil.IdFormat(viewBinding.tlIdNo.getTextString())) {
                    showErrorMsg("身份证格式错误,请确认重输");
                    viewBinding.tlIdNo.setErrorTitleColor();
                    return false;
                }
                if (!isAdt) {
                    viewBinding.tlIdNo.setErrorTitleColor();
                    showErrorMsg("用户未满18岁，请重新输入");
                    return false;
                }
            } else if (IdTypeUtil.isHZ(viewBinding.tlIdType.getIdType())) {
                // "hz" type: the number must pass passportFormat and be at most 9 characters. Any
                // other type only needs a non-empty number.
                if (!CommonUtil.passportFormat(viewBinding.tlIdNo.getTextString())) {
                    showErrorMsg("护照信息有误");
                    viewBinding.tlIdNo.setErrorTitleColor();
                    return false;
                }
                if (TextUtils.isEmpty(viewBinding.tlIdNo.getTextString()) || viewBinding.tlIdNo.getTextString().length() > 9) {
                    showErrorMsg("护照格式错误,请确认重输");
                    viewBinding.tlIdNo.setErrorTitleColor();
                    return false;
                }
            } else {
                if (TextUtils.isEmpty(viewBinding.tlIdNo.getTextString())) {
                    showErrorMsg(IdTypeUtil.getString(certTypeModels, viewBinding.tlIdType.getIdType()) + "格式错误,请确认重输");
                    viewBinding.tlIdNo.setErrorTitleColor();
                    return false;
                }
            }

            // A non-empty secondary number must be at most 9 characters and pass passportFormat.
            if (!TextUtils.isEmpty(viewBinding.tlOtherIdNo.getTextString()) && viewBinding.tlOtherIdNo.getTextString().length() > 9) {
                showErrorMsg("护照格式错误,请确认重输");
                viewBinding.tlOtherIdNo.setErrorTitleColor();
                return false;
            }
            if (!TextUtils.isEmpty(viewBinding.tlOtherIdNo.getTextString()) && !CommonUtil.passportFormat(viewBinding.tlOtherIdNo.getTextString())) {
                showErrorMsg("护照信息有误");
                viewBinding.tlOtherIdNo.setErrorTitleColor();
                return false;
            }
            // Without both a validity date and a secondary number there is nothing to compare, so
            // the error line is cleared and validation passes.
            if (viewBinding.tlOtherValidity.getDate().isEmpty() || viewBinding.tlOtherIdNo.getTextString().isEmpty()) {
                showErrorMsg("");
                return true;
            }
            // The validity date parses to midnight, so any date before now fails. For example, a
            // validity date of today is already earlier than the current time and is rejected.
            SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd");
            Date d1 = null;
            Date d2 = null;
            try {
                d2 = new Date();
                d1 = df.parse(viewBinding.tlOtherValidity.getDate());
            } catch (ParseException e) {
                e.printStackTrace();
            }
            if (d2.getTime() - d1.getTime() > 0) {
                showErrorMsg("护照已过期");
                viewBinding.tlOtherValidity.setErrorTitleColor();
                return false;
            }
        }
        return true;
    }

    /**
     * An empty message hides the line with INVISIBLE, which keeps its space in the layout.
     */
    private void showErrorMsg(String s) {
        viewBinding.tvError.setText(s);
        viewBinding.tvError.setVisibility(StringUtil.isNotEmpty(s) ? View.VISIBLE : View.INVISIBLE);
    }
}
