/*
 * Static helpers that show an AlertDialog from an AppCompatActivity and do nothing when the
 * activity is null. showShareCode builds an AlertModel from a code-share string, with a fixed
 * title, confirm text and an icon, and sends it through the same null-checked alert path.
 */
package zhx.application.common.utils.dialog;

import androidx.appcompat.app.AppCompatActivity;

import zhx.application.base.AlertDialog;
import zhx.application.bean.dialog.AlertModel;
import zhx.application.util.AppUtil;

public class DialogUtil {
    /**
     * Forwards to AlertDialog.alert only when the activity is non-null, so a null activity is
     * silently ignored rather than raising an error.
     */
    public static void alert( AppCompatActivity activity , AlertModel alertModel , AlertDialog.OnConfirmListener onConfirmListener){
        if( activity != null ) {
            AlertDialog.alert(activity, alertModel, onConfirmListener);
        }
    }

    public static void alert( AppCompatActivity activity , AlertModel alertModel){
        if( activity != null ) {
            // No listener is passed, so confirming only closes the dialog with no callback.
            AlertDialog.alert(activity, alertModel , null );
        }
    }

    public static void showShareCode( AppCompatActivity activity , String codeShare ){
        // codeShare must be non-null and hold at least two characters, or substring throws; the
        // same two-character prefix keys both the name lookup here and the icon lookup below.
        String flightName = AppUtil.getFlightName( codeShare.substring(0,2) );
        AlertModel alertModel = new AlertModel( flightName + " " + codeShare );

        alertModel.setTitle( "实际承运" );
        alertModel.setConfirmString( "我知道了" );
        alertModel.setContentDrawableId( AppUtil.getFlightIcon( codeShare.substring(0,2) ) );
        DialogUtil.alert( activity , alertModel );
    }
}
