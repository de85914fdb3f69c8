/*
 * Provides a field that lets the user pick a bank in SelectBankActivity and shows the chosen
 * bank's name. The selection comes back as the "cardbin" extra with result code 100 and is stored
 * as the bank code. Names are looked up in a map parsed from the JSON saved in shared preferences
 * under "bank", read once at construction. The result launcher is registered in the constructor,
 * so the view must be created while its activity is still before the started state, as androidx
 * requires.
 */
package zhx.application.layout;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.Map;

import zhx.application.activity.SelectBankActivity;
import zhx.application.bean.Bank;
import zhx.application.util.SharedPrefUtils;

public class BankLayout extends TextLayout {

    /**
     * Stays null in layout-editor mode, where no activity is available to register with.
     */
    private ActivityResultLauncher<Intent> activityResultLauncher;
    private String bankCode;
    private Map<String, Bank> bankMap = null;

    public BankLayout(Context context) {
        this(context, null);
    }

    public BankLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BankLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Clicks depend on the launcher registered below.
        setOnClickListener(view -> {
            Intent intent = new Intent(getActivity(getContext()), SelectBankActivity.class);
            activityResultLauncher.launch(intent);
        });
        if (!isInEditMode()) {
            activityResultLauncher = getActivity(getContext()).registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
                // Only result code 100 is treated as a selection, and any other code leaves the
                // field unchanged.
                if (result.getResultCode() == 100) {
                    if (result.getData() != null) {
                        String cardBin = result.getData().getStringExtra("cardbin");
                        setBankCode(cardBin);
                    }
                }
            });
            String bankJson = SharedPrefUtils.getString(getContext(), "bank", null);
            if (bankJson != null) {
                bankMap = new Gson().fromJson(bankJson, new TypeToken<Map<String, Bank>>() {
                }.getType());
            }

        }
    }

    /**
     * The code is stored even when no matching bank is found, in which case the displayed text is
     * left as it was.
     */
    public void setBankCode(String bankCode) {
        this.bankCode = bankCode;
        Bank bank = bankMap != null ? bankMap.get(bankCode) : null;
        if (bank != null) {
            setTextText(bank.getBankName());
        }
    }

    public String getBankCode() {
        return bankCode;
    }
}
