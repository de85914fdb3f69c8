/*
 * Holds typed references to the views of the getui_notification layout. Both inflate overloads
 * create the tree and hand it to bind. bind looks up fifty-one children by id in a fixed order,
 * stops at the first one that is absent and reports it by resource name, and otherwise passes them
 * by position into the private constructor. The root RelativeLayout is not looked up but cast
 * directly, and it is stored twice: privately for getRoot and publicly as getuiRootView. Every
 * field is final, so a built instance never changes which views it points to.
 */
package zhx.application.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import zhx.application.R;

public final class GetuiNotificationBinding implements ViewBinding {
  /**
   * Holds the same object as getuiRootView. It is private and reached only through getRoot, which
   * the ViewBinding interface requires.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Every public field is non-null after construction, because bind builds an instance only once
   * each lookup has returned a view. The fields are declared in the same order as the constructor
   * parameters and the arguments in bind.
   */
  @NonNull
  public final TextView getuiBigBigtextDefaultView;

  @NonNull
  public final ImageView getuiBigBigviewDefaultView;

  @NonNull
  public final RelativeLayout getuiBigDefaultContent;

  @NonNull
  public final RelativeLayout getuiBigDefaultView;

  @NonNull
  public final ImageView getuiBigImageViewHeadsup;

  @NonNull
  public final ImageView getuiBigImageViewHeadsup2;

  @NonNull
  public final LinearLayout getuiBigNotification;

  @NonNull
  public final TextView getuiBigNotificationContent;

  @NonNull
  public final TextView getuiBigNotificationDate;

  @NonNull
  public final ImageView getuiBigNotificationIcon;

  @NonNull
  public final ImageView getuiBigNotificationIcon2;

  @NonNull
  public final TextView getuiBigNotificationTitle;

  @NonNull
  public final TextView getuiBigNotificationTitleCenter;

  @NonNull
  public final TextView getuiBigTextHeadsup;

  @NonNull
  public final ImageView getuiBigviewBanner;

  @NonNull
  public final ImageView getuiBigviewExpanded;

  @NonNull
  public final ImageView getuiHeadsupBanner;

  @NonNull
  public final ImageView getuiIconHeadsup;

  @NonNull
  public final TextView getuiMessageHeadsup;

  @NonNull
  public final ImageView getuiNotificationBg;

  @NonNull
  public final TextView getuiNotificationDate;

  @NonNull
  public final TextView getuiNotificationDownloadContent;

  /**
   * The fields ending in L are separate views with their own ids, distinct from similarly named
   * fields such as getuiNotificationDownloadContent. Each one must exist in the layout for bind to
   * succeed.
   */
  @NonNull
  public final TextView getuiNotificationDownloadContentL;

  @NonNull
  public final TextView getuiNotificationDownloadInfoL;

  @NonNull
  public final LinearLayout getuiNotificationDownloadL;

  @NonNull
  public final ProgressBar getuiNotificationDownloadProgressBarL;

  @NonNull
  public final ProgressBar getuiNotificationDownloadProgressbar;

  @NonNull
  public final TextView getuiNotificationDownloadTitleL;

  @NonNull
  public final RelativeLayout getuiNotificationHeadsup;

  @NonNull
  public final ImageView getuiNotificationIcon;

  @NonNull
  public final ImageView getuiNotificationIcon2;

  @NonNull
  public final LinearLayout getuiNotificationL;

  @NonNull
  public final TextView getuiNotificationLContext;

  @NonNull
  public final ImageView getuiNotificationLIcon;

  @NonNull
  public final RelativeLayout getuiNotificationLLayout;

  @NonNull
  public final RelativeLayout getuiNotificationLLine1;

  @NonNull
  public final LinearLayout getuiNotificationLLine2;

  @NonNull
  public final LinearLayout getuiNotificationLLine3;

  @NonNull
  public final ImageView getuiNotificationLRightIcon;

  @NonNull
  public final TextView getuiNotificationLTime;

  @NonNull
  public final LinearLayout getuiNotificationStyle1;

  @NonNull
  public final TextView getuiNotificationStyle1Content;

  @NonNull
  public final TextView getuiNotificationStyle1Title;

  @NonNull
  public final LinearLayout getuiNotificationStyle2;

  @NonNull
  public final TextView getuiNotificationStyle2Title;

  @NonNull
  public final LinearLayout getuiNotificationStyle3;

  @NonNull
  public final TextView getuiNotificationStyle3Content;

  @NonNull
  public final LinearLayout getuiNotificationStyle4;

  @NonNull
  public final TextView getuiNotificationTitleL;

  /**
   * This field is not found by id: bind assigns the root view itself, so no child needs an id for
   * it, and it is identical to what getRoot returns.
   */
  @NonNull
  public final RelativeLayout getuiRootView;

  @NonNull
  public final TextView getuiTimeHeadsup;

  @NonNull
  public final TextView getuiTitleHeadsup;

  /**
   * Takes fifty-three views by position. Many neighbouring parameters share a type, such as the
   * runs of TextViews and ImageViews. If two arguments in bind were swapped, the code would still
   * compile but would quietly wire fields to the wrong views, so any added or removed view must
   * change the field list, this parameter list and the call in bind together.
   */
  private GetuiNotificationBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView getuiBigBigtextDefaultView, @NonNull ImageView getuiBigBigviewDefaultView,
      @NonNull RelativeLayout getuiBigDefaultContent, @NonNull RelativeLayout getuiBigDefaultView,
      @NonNull ImageView getuiBigImageViewHeadsup, @NonNull ImageView getuiBigImageViewHeadsup2,
      @NonNull LinearLayout getuiBigNotification,
      @NonNull TextView getuiBigNotificationContent, @NonNull TextView getuiBigNotificationDate,
      @NonNull ImageView getuiBigNotificationIcon, @NonNull ImageView getuiBigNotificationIcon2,
      @NonNull TextView getuiBigNotificationTitle,
      @NonNull TextView getuiBigNotificationTitleCenter, @NonNull TextView getuiBigTextHeadsup,
      @NonNull ImageView getuiBigviewBanner, @NonNull ImageView getuiBigviewExpanded,
      @NonNull ImageView getuiHeadsupBanner, @NonNull ImageView getuiIconHeadsup,
      @NonNull TextView getuiMessageHeadsup, @NonNull ImageView getuiNotificationBg,
      @NonNull TextView getuiNotificationDate, @NonNull TextView getuiNotificationDownloadContent,
      @NonNull TextView getuiNotificationDownloadContentL,
      @NonNull TextView getuiNotificationDownloadInfoL,
      @NonNull LinearLayout getuiNotificationDownloadL,
      @NonNull ProgressBar getuiNotificationDownloadProgressBarL,
      @NonNull ProgressBar getuiNotificationDownloadProgressbar,
      @NonNull TextView getuiNotificationDownloadTitleL,
      @NonNull RelativeLayout getuiNotificationHeadsup, @NonNull ImageView getuiNotificationIcon,
      @NonNull ImageView getuiNotificationIcon2, @NonNull LinearLayout getuiNotificationL,
      @NonNull TextView getuiNotificationLContext, @NonNull ImageView getuiNotificationLIcon,
      @NonNull RelativeLayout getuiNotificationLLayout,
      @NonNull RelativeLayout getuiNotificationLLine1,
      @NonNull LinearLayout getuiNotificationLLine2, @NonNull LinearLayout getuiNotificationLLine3,
      @NonNull ImageView getuiNotificationLRightIcon, @NonNull TextView getuiNotificationLTime,
      @NonNull LinearLayout getuiNotificationStyle1, @NonNull TextView getuiNotificationStyle1Content,
      @NonNull TextView getuiNotificationStyle1Title, @NonNull LinearLayout getuiNotificationStyle2,
      @NonNull TextView getuiNotificationStyle2Title, @NonNull LinearLayout getuiNotificationStyle3,
      @NonNull TextView getuiNotificationStyle3Content, @NonNull LinearLayout getuiNotificationStyle4,
      @NonNull TextView getuiNotificationTitleL, @NonNull RelativeLayout getuiRootView,
      @NonNull TextView getuiTimeHeadsup, @NonNull TextView getuiTitleHeadsup) {
    // Only stores references. Nothing here checks, measures or changes a view, so the constructor
    // relies on bind having already ruled out nulls.
    this.rootView = rootView;
    this.getuiBigBigtextDefaultView = getuiBigBigtextDefaultView;
    this.getuiBigBigviewDefaultView = getuiBigBigviewDefaultView;
    this.getuiBigDefaultContent = getuiBigDefaultContent;
    this.getuiBigDefaultView = getuiBigDefaultView;
    this.getuiBigImageViewHeadsup = getuiBigImageViewHeadsup;
    this.getuiBigImageViewHeadsup2 = getuiBigImageViewHeadsup2;
    this.getuiBigNotification = getuiBigNotification;
    this.getuiBigNotificationContent = getuiBigNotificationContent;
    this.getuiBigNotificationDate = getuiBigNotificationDate;
    this.getuiBigNotificationIcon = getuiBigNotificationIcon;
    this.getuiBigNotificationIcon2 = getuiBigNotificationIcon2;
    this.getuiBigNotificationTitle = getuiBigNotificationTitle;
    this.getuiBigNotificationTitleCenter = getuiBigNotificationTitleCenter;
    this.getuiBigTextHeadsup = getuiBigTextHeadsup;
    this.getuiBigviewBanner = getuiBigviewBanner;
    this.getuiBigviewExpanded = getuiBigviewExpanded;
    this.getuiHeadsupBanner = getuiHeadsupBanner;
    this.getuiIconHeadsup = getuiIconHeadsup;
    this.getuiMessageHeadsup = getuiMessageHeadsup;
    this.getuiNotificationBg = getuiNotificationBg;
    this.getuiNotificationDate = getuiNotificationDate;
    this.getuiNotificationDownloadContent = getuiNotificationDownloadContent;
    this.getuiNotificationDownloadContentL = getuiNotificationDownloadContentL;
    this.getuiNotificationDownloadInfoL = getuiNotificationDownloadInfoL;
    this.getuiNotificationDownloadL = getuiNotificationDownloadL;
    this.getuiNotificationDownloadProgressBarL = getuiNotificationDownloadProgressBarL;
    this.getuiNotificationDownloadProgressbar = getuiNotificationDownloadProgressbar;
    this.getuiNotificationDownloadTitleL = getuiNotificationDownloadTitleL;
    this.getuiNotificationHeadsup = getuiNotificationHeadsup;
    this.getuiNotificationIcon = getuiNotificationIcon;
    this.getuiNotificationIcon2 = getuiNotificationIcon2;
    this.getuiNotificationL = getuiNotificationL;
    this.getuiNotificationLContext = getuiNotificationLContext;
    this.getuiNotificationLIcon = getuiNotificationLIcon;
    this.getuiNotificationLLayout = getuiNotificationLLayout;
    this.getuiNotificationLLine1 = getuiNotificationLLine1;
    this.getuiNotificationLLine2 = getuiNotificationLLine2;
    this.getuiNotificationLLine3 = getuiNotificationLLine3;
    this.getuiNotificationLRightIcon = getuiNotificationLRightIcon;
    this.getuiNotificationLTime = getuiNotificationLTime;
    this.getuiNotificationStyle1 = getuiNotificationStyle1;
    this.getuiNotificationStyle1Content = getuiNotificationStyle1Content;
    this.getuiNotificationStyle1Title = getuiNotificationStyle1Title;
    this.getuiNotificationStyle2 = getuiNotificationStyle2;
    this.getuiNotificationStyle2Title = getuiNotificationStyle2Title;
    this.getuiNotificationStyle3 = getuiNotificationStyle3;
    this.getuiNotificationStyle3Content = getuiNotificationStyle3Content;
    this.getuiNotificationStyle4 = getuiNotificationStyle4;
    this.getuiNotificationTitleL = getuiNotificationTitleL;
    this.getuiRootView = getuiRootView;
    this.getuiTimeHeadsup = getuiTimeHeadsup;
    this.getuiTitleHeadsup = getuiTitleHeadsup;
  }

  /**
   * Returns the same RelativeLayout on every call: the top of the tree that inflate created or
   * that bind was given.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so the tree is built detached, and layout attributes on the root element are
   * not resolved against any container.
   */
  @NonNull
  public static GetuiNotificationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GetuiNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only so the inflater can create fitting layout params; false stops the
    // inflater from attaching, so attaching happens in exactly one place, just below.
    View root = inflater.inflate(R.layout.getui_notification, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly. The root is appended after any children the parent already has.
    if (attachToParent) {
      parent.addView(root);
    }
    // Whether or not the tree was attached, the same bind call resolves the children, so every
    // failure case of bind applies to both inflate paths.
    return bind(root);
  }

  @NonNull
  public static GetuiNotificationBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a failed lookup can be reported by name.
    int id;
    // A break from anywhere inside this block skips the constructor call and falls through to the
    // throw at the end. That gives one exit for all fifty-one possible missing views.
    missingId: {
      // Lookups run in field order. For example, if getui_big_notification_content were absent,
      // the seven lookups before it would succeed, id would become
      // R.id.getui_big_notification_content and the break would fire. The error would then name
      // that view, and none after it would be searched.
      id = R.id.getui_big_bigtext_defaultView;
      // findViewById checks the root and its descendants. Its generic result is cast to the
      // declared type on assignment, so a view with this id that is not a TextView throws
      // ClassCastException here, before the null check.
      TextView getuiBigBigtextDefaultView = rootView.findViewById(id);
      if (getuiBigBigtextDefaultView == null) {
        break missingId;
      }

      id = R.id.getui_big_bigview_defaultView;
      ImageView getuiBigBigviewDefaultView = rootView.findViewById(id);
      if (getuiBigBigviewDefaultView == null) {
        break missingId;
      }

      id = R.id.getui_big_default_Content;
      RelativeLayout getuiBigDefaultContent = rootView.findViewById(id);
      if (getuiBigDefaultContent == null) {
        break missingId;
      }

      id = R.id.getui_big_defaultView;
      RelativeLayout getuiBigDefaultView = rootView.findViewById(id);
      if (getuiBigDefaultView == null) {
        break missingId;
      }

      id = R.id.getui_big_imageView_headsup;
      ImageView getuiBigImageViewHeadsup = rootView.findViewById(id);
      if (getuiBigImageViewHeadsup == null) {
        break missingId;
      }

      id = R.id.getui_big_imageView_headsup2;
      ImageView getuiBigImageViewHeadsup2 = rootView.findViewById(id);
      if (getuiBigImageViewHeadsup2 == null) {
        break missingId;
      }

      // A container layout is found the same way as leaf views, and it is required just as
      // strictly. Removing a wrapper from the XML breaks binding even if its children remain.
      id = R.id.getui_big_notification;
      LinearLayout getuiBigNotification = rootView.findViewById(id);
      if (getuiBigNotification == null) {
        break missingId;
      }

      id = R.id.getui_big_notification_content;
      TextView getuiBigNotificationContent = rootView.findViewById(id);
      if (getuiBigNotificationContent == null) {
        break missingId;
      }

      id = R.id.getui_big_notification_date;
      TextView getuiBigNotificationDate = rootView.findViewById(id);
      if (getuiBigNotificationDate == null) {
        break missingId;
      }

      id = R.id.getui_big_notification_icon;
      ImageView getuiBigNotificationIcon = rootView.findViewById(id);
      if (getuiBigNotificationIcon == null) {
        break missingId;
      }

      id = R.id.getui_big_notification_icon2;
      ImageView getuiBigNotificationIcon2 = rootView.findViewById(id);
      if (getuiBigNotificationIcon2 == null) {
        break missingId;
      }

      id = R.id.getui_big_notification_title;
      TextView getuiBigNotificationTitle = rootView.findViewById(id);
      if (getuiBigNotificationTitle == null) {
        break missingId;
      }

      id = R.id.getui_big_notification_title_center;
      TextView getuiBigNotificationTitleCenter = rootView.findViewById(id);
      if (getuiBigNotificationTitleCenter == null) {
        break missingId;
      }

      id = R.id.getui_big_text_headsup;
      TextView getuiBigTextHeadsup = rootView.findViewById(id);
      if (getuiBigTextHeadsup == null) {
        break missingId;
      }

      id = R.id.getui_bigview_banner;
      ImageView getuiBigviewBanner = rootView.findViewById(id);
      if (getuiBigviewBanner == null) {
        break missingId;
      }

      id = R.id.getui_bigview_expanded;
      ImageView getuiBigviewExpanded = rootView.findViewById(id);
      if (getuiBigviewExpanded == null) {
        break missingId;
      }

      id = R.id.getui_headsup_banner;
      ImageView getuiHeadsupBanner = rootView.findViewById(id);
      if (getuiHeadsupBanner == null) {
        break missingId;
      }

      id = R.id.getui_icon_headsup;
      ImageView getuiIconHeadsup = rootView.findViewById(id);
      if (getuiIconHeadsup == null) {
        break missingId;
      }

      id = R.id.getui_message_headsup;
      TextView getuiMessageHeadsup = rootView.findViewById(id);
      if (getuiMessageHeadsup == null) {
        break missingId;
      }

      id = R.id.getui_notification_bg;
      ImageView getuiNotificationBg = rootView.findViewById(id);
      if (getuiNotificationBg == null) {
        break missingId;
      }

      id = R.id.getui_notification_date;
      TextView getuiNotificationDate = rootView.findViewById(id);
      if (getuiNotificationDate == null) {
        break missingId;
      }

      id = R.id.getui_notification_download_content;
      TextView getuiNotificationDownloadContent = rootView.findViewById(id);
      if (getuiNotificationDownloadContent == null) {
        break missingId;
      }

      // The ids with an upper-case L suffix have to match the layout's ids exactly, including
      // case. getui_notification_download_content and getui_notification_download_content_L are
      // two separate lookups for two separate views.
      id = R.id.getui_notification_download_content_L;
      TextView getuiNotificationDownloadContentL = rootView.findViewById(id);
      if (getuiNotificationDownloadContentL == null) {
        break missingId;
      }

      id = R.id.getui_notification_download_info_L;
      TextView getuiNotificationDownloadInfoL = rootView.findViewById(id);
      if (getuiNotificationDownloadInfoL == null) {
        break missingId;
      }

      id = R.id.getui_notification_download_L;
      LinearLayout getuiNotificationDownloadL = rootView.findViewById(id);
      if (getuiNotificationDownloadL == null) {
        break missingId;
      }

      // progressBar_L and progressbar differ in letter case as well as suffix, and they resolve to
      // two distinct ProgressBar views. Both must be present.
      id = R.id.getui_notification_download_progressBar_L;
      ProgressBar getuiNotificationDownloadProgressBarL = rootView.findViewById(id);
      if (getuiNotificationDownloadProgressBarL == null) {
        break missingId;
      }

      id = R.id.getui_notification_download_progressbar;
      ProgressBar getuiNotificationDownloadProgressbar = rootView.findViewById(id);
      if (getuiNotificationDownloadProgressbar == null) {
        break missingId;
      }

      id = R.id.getui_notification_download_title_L;
      TextView getuiNotificationDownloadTitleL = rootView.findViewById(id);
      if (getuiNotificationDownloadTitleL == null) {
        break missingId;
      }

      id = R.id.getui_notification_headsup;
      RelativeLayout getuiNotificationHeadsup = rootView.findViewById(id);
      if (getuiNotificationHeadsup == null) {
        break missingId;
      }

      id = R.id.getui_notification_icon;
      ImageView getuiNotificationIcon = rootView.findViewById(id);
      if (getuiNotificationIcon == null) {
        break missingId;
      }

      id = R.id.getui_notification_icon2;
      ImageView getuiNotificationIcon2 = rootView.findViewById(id);
      if (getuiNotificationIcon2 == null) {
        break missingId;
      }

      id = R.id.getui_notification_L;
      LinearLayout getuiNotificationL = rootView.findViewById(id);
      if (getuiNotificationL == null) {
        break missingId;
      }

      id = R.id.getui_notification_L_context;
      TextView getuiNotificationLContext = rootView.findViewById(id);
      if (getuiNotificationLContext == null) {
        break missingId;
      }

      id = R.id.getui_notification_L_icon;
      ImageView getuiNotificationLIcon = rootView.findViewById(id);
      if (getuiNotificationLIcon == null) {
        break missingId;
      }

      // This id is written with a lower-case l, unlike the neighbouring ids with an upper-case L.
      // It is used exactly as the layout declares it, so renaming either side alone makes this
      // lookup return null.
      id = R.id.getui_notification_l_layout;
      RelativeLayout getuiNotificationLLayout = rootView.findViewById(id);
      if (getuiNotificationLLayout == null) {
        break missingId;
      }

      id = R.id.getui_notification_L_line1;
      RelativeLayout getuiNotificationLLine1 = rootView.findViewById(id);
      if (getuiNotificationLLine1 == null) {
        break missingId;
      }

      id = R.id.getui_notification_L_line2;
      LinearLayout getuiNotificationLLine2 = rootView.findViewById(id);
      if (getuiNotificationLLine2 == null) {
        break missingId;
      }

      id = R.id.getui_notification_L_line3;
      LinearLayout getuiNotificationLLine3 = rootView.findViewById(id);
      if (getuiNotificationLLine3 == null) {
        break missingId;
      }

      id = R.id.getui_notification_L_right_icon;
      ImageView getuiNotificationLRightIcon = rootView.findViewById(id);
      if (getuiNotificationLRightIcon == null) {
        break missingId;
      }

      id = R.id.getui_notification_L_time;
      TextView getuiNotificationLTime = rootView.findViewById(id);
      if (getuiNotificationLTime == null) {
        break missingId;
      }

      id = R.id.getui_notification_style1;
      LinearLayout getuiNotificationStyle1 = rootView.findViewById(id);
      if (getuiNotificationStyle1 == null) {
        break missingId;
      }

      id = R.id.getui_notification_style1_content;
      TextView getuiNotificationStyle1Content = rootView.findViewById(id);
      if (getuiNotificationStyle1Content == null) {
        break missingId;
      }

      id = R.id.getui_notification_style1_title;
      TextView getuiNotificationStyle1Title = rootView.findViewById(id);
      if (getuiNotificationStyle1Title == null) {
        break missingId;
      }

      id = R.id.getui_notification_style2;
      LinearLayout getuiNotificationStyle2 = rootView.findViewById(id);
      if (getuiNotificationStyle2 == null) {
        break missingId;
      }

      // The id is spelled with a double underscore, and the lookup relies on that exact spelling.
      // Its field name, getuiNotificationStyle2Title, follows the same pattern as the other style
      // fields.
      id = R.id.getui_notification__style2_title;
      TextView getuiNotificationStyle2Title = rootView.findViewById(id);
      if (getuiNotificationStyle2Title == null) {
        break missingId;
      }

      id = R.id.getui_notification_style3;
      LinearLayout getuiNotificationStyle3 = rootView.findViewById(id);
      if (getuiNotificationStyle3 == null) {
        break missingId;
      }

      id = R.id.getui_notification_style3_content;
      TextView getuiNotificationStyle3Content = rootView.findViewById(id);
      if (getuiNotificationStyle3Content == null) {
        break missingId;
      }

      id = R.id.getui_notification_style4;
      LinearLayout getuiNotificationStyle4 = rootView.findViewById(id);
      if (getuiNotificationStyle4 == null) {
        break missingId;
      }

      id = R.id.getui_notification_title_L;
      TextView getuiNotificationTitleL = rootView.findViewById(id);
      if (getuiNotificationTitleL == null) {
        break missingId;
      }

      // The root is taken directly rather than searched for, and id is left unchanged. This cast
      // needs the layout's root to be a RelativeLayout, or it throws ClassCastException before the
      // last two lookups run.
      RelativeLayout getuiRootView = (RelativeLayout) rootView;

      // After the root assignment, lookups continue as before. id is set again first, so a failure
      // here reports getui_time_headsup and not the previous id.
      id = R.id.getui_time_headsup;
      TextView getuiTimeHeadsup = rootView.findViewById(id);
      if (getuiTimeHeadsup == null) {
        break missingId;
      }

      id = R.id.getui_title_headsup;
      TextView getuiTitleHeadsup = rootView.findViewById(id);
      if (getuiTitleHeadsup == null) {
        break missingId;
      }

      // Reached only when all fifty-one lookups succeed. The arguments follow the constructor's
      // parameter order one for one, and the root is passed both as the first argument and again
      // as getuiRootView.
      return new GetuiNotificationBinding((RelativeLayout) rootView, getuiBigBigtextDefaultView,
          getuiBigBigviewDefaultView, getuiBigDefaultContent, getuiBigDefaultView,
          getuiBigImageViewHeadsup, getuiBigImageViewHeadsup2, getuiBigNotification,
          getuiBigNotificationContent, getuiBigNotificationDate, getuiBigNotificationIcon,
          getuiBigNotificationIcon2, getuiBigNotificationTitle, getuiBigNotificationTitleCenter,
          getuiBigTextHeadsup, getuiBigviewBanner, getuiBigviewExpanded, getuiHeadsupBanner,
          getuiIconHeadsup, getuiMessageHeadsup, getuiNotificationBg, getuiNotificationDate,
          getuiNotificationDownloadContent, getuiNotificationDownloadContentL,
          getuiNotificationDownloadInfoL, getuiNotificationDownloadL,
          getuiNotificationDownloadProgressBarL, getuiNotificationDownloadProgressbar,
          getuiNotificationDownloadTitleL, getuiNotificationHeadsup, getuiNotificationIcon,
          getuiNotificationIcon2, getuiNotificationL, getuiNotificationLContext, getuiNotificationLIcon,
          getuiNotificationLLayout, getuiNotificationLLine1, getuiNotificationLLine2,
          getuiNotificationLLine3, getuiNotificationLRightIcon, getuiNotificationLTime,
          getuiNotificationStyle1, getuiNotificationStyle1Content, getuiNotificationStyle1Title,
          getuiNotificationStyle2, getuiNotificationStyle2Title, getuiNotificationStyle3,
          getuiNotificationStyle3Content, getuiNotificationStyle4, getuiNotificationTitleL,
          getuiRootView, getuiTimeHeadsup, getuiTitleHeadsup);
    }
    // At this point, id holds the one lookup that failed. getResourceName turns it into
    // package:type/entry form, for example ending in id/getui_time_headsup, so the message names
    // the view rather than showing a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // The error is thrown as a NullPointerException carrying the resource name. Callers of inflate
    // or bind get this exception instead of a partly filled binding, so no instance ever exists
    // with a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
