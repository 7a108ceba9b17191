/*
 * Builds a home screen that shows a scrolling notice, wallet balances, details of the last
 * recharge, a banner slider and a grid of service tiles; tapping a tile opens the matching screen.
 * Almost every value comes from the SessionManager made in onCreate, so onCreate must run before
 * onCreateView. The slider request and the login request both reply to onStatus through
 * requestListener: a "899" status fills the slider, and "SUCCESS" reads the session into the views
 * again. A refresh starts from the refresh button, or from onUpdate, which other code reaches
 * through the static AppConfig.BALUPDATELISTENER slot. While a refresh runs, the window ignores
 * touches until onStatus clears the block.
 */
package com.bralario.fragments;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import bannerslider.banners.Banner;
import bannerslider.banners.DrawableBanner;
import bannerslider.banners.RemoteBanner;
import bannerslider.events.OnBannerClickListener;
import bannerslider.views.BannerSlider;

import com.clareinfotech.aepssdk.data.MenuAction;
import com.clareinfotech.aepssdk.data.Provider;
import com.clareinfotech.aepssdk.data.RetailerDetail;
import com.clareinfotech.aepssdk.ui.splash.SplashActivity;
import com.clareinfotech.aepssdk.util.config.AepsConfiguration;
import com.clareinfotech.aepssdk.util.config.AppFlow;
import com.clareinfotech.aepssdk.util.config.SslPinningConfiguration;
import com.bralario.R;
import com.bralario.activity.DyanmicActivity;
import com.bralario.activity.LoadMoneyActivity;
import com.bralario.activity.LoginActivity;
import com.bralario.activity.OTPActivity;
import com.bralario.activity.OperatorsActivity;
import com.bralario.activity.QRActivity;
import com.bralario.activity.ReportServicesActivity;
import com.bralario.activity.ScanPayActivity;
import com.bralario.adapter.HomeTabAdapter;
import com.bralario.appsession.SessionManager;
import com.bralario.clare.clareactivity.ClareMoneyActivity;
import com.bralario.config.AppConfig;
import com.bralario.config.Common;
import com.bralario.config.CommonsObjects;
import com.bralario.fancydialog.Animation;
import com.bralario.fancydialog.FancyAlertDialogListener;
import com.bralario.fancydialog.FancyAlertDialogs;
import com.bralario.fancydialog.Icon;
import com.bralario.ipaydmr.activity.MoneyIPayActivity;
import com.bralario.ipaykyc.KYCIPayActivity;
import com.bralario.listener.BalUpdateListener;
import com.bralario.listener.RequestListener;
import com.bralario.model.HomeTabBean;
import com.bralario.model.RechargeBean;
import com.bralario.requestmanager.GetAepsSettingsRequest;
import com.bralario.requestmanager.LoginRequest;
import com.bralario.requestmanager.SliderImageRequest;
import com.bralario.settlement.act.SettlementActivity;
import com.bralario.usingupi.activity.UsingMobRobUPIActivity;
import com.bralario.usingupi.activity.UsingUPIActivity;
import com.bralario.usingupi.activity.UsingUPICashFreeActivity;
import com.bralario.utils.Constant;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.snackbar.Snackbar;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * One instance plays three roles: the fragment that holds the view, the RequestListener for its
 * own server calls, and a BalUpdateListener that other code can call to force a refresh. The same
 * object is stored in requestListener and balUpdateListener, so passing either field is the same
 * as passing this.
 */
public class HomeFragment extends Fragment implements View.OnClickListener, RequestListener, BalUpdateListener {
    /**
     * Written to the Crashlytics log just before each recorded exception, so a crash report
     * carries the simple class name of this screen beside the stack trace.
     */
    public static final String TAG = HomeFragment.class.getSimpleName();
    /**
     * Created in onCreate from the host activity and read everywhere after that: values to show,
     * feature flags, request parameters and URL parts. Any method that runs before onCreate would
     * find it null.
     */
    public SessionManager session;
    /**
     * Root view made by onCreateView. onClick, userLogin, onStatus and onUpdate all find the
     * loading indicator through it, so they expect onCreateView to have run before they are
     * called.
     */
    public View view;
    public static final int PERMISSION_REQUEST_CODE = 1;
    /**
     * Service tile grid that PanelIcon fills. When getTabList returns no tiles, the grid is left
     * empty and its container R.id.tab is hidden instead.
     */
    public GridView gridviewtab;
    /**
     * Holds the tile list the grid shows. The item click listener reads tile ids from it by
     * position, so replacing the adapter also changes which id a tap resolves to.
     */
    public HomeTabAdapter adapter;
    public FloatingActionButton fab;
    /**
     * Progress dialog made once in onCreate and shown only while the tile 16 settings request
     * runs. It opens and closes only through showDialog and hideDialog.
     */
    public ProgressDialog pDialog;
    public Common common;
    /**
     * marqueeText and textbox are found before the try in onCreateView; the others are found
     * inside it. onStatus writes to them again after a "SUCCESS" reply.
     */
    public TextView  marqueeText,textbox, amt, bal, dmr_bal, today_sales, provider, mn, time, rechargestatus;
    /**
     * Filled by setBannerSlider once the slider request replies with "899". Until then it shows
     * whatever the layout gives it.
     */
    public BannerSlider bannerSlider;
    public Snackbar snackbar;
    public CoordinatorLayout coordinatorLayout;
    public Toolbar toolbar;
    /**
     * When set, onStatus calls it after each successful refresh with the session, a null bean,
     * type "1" and data "2". onStatus checks it for null first, so leaving it unset is allowed.
     */
    public BalUpdateListener custom_balUpdateListener;
    /**
     * Set to this in onCreate and passed to both SliderImageRequest and LoginRequest. Both replies
     * therefore land in onStatus, which can tell them apart only by the status string.
     */
    public RequestListener requestListener;
    public BalUpdateListener balUpdateListener;

    /**
     * Returns a fragment with no arguments Bundle. Everything it shows is read from the session,
     * not from arguments.
     */
    public static HomeFragment newInstance() {
        return new HomeFragment();
    }

    public HomeFragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Changes the host activity's whole window, not just this fragment, so the soft keyboard
        // starts hidden. It runs before super.onCreate and uses getActivity, which is non-null
        // here because the fragment is already attached.
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        super.onCreate(savedInstanceState);
        // Both helpers take the host activity as their context, so each time the fragment is
        // created they are built again for the current activity.
        session = new SessionManager(getActivity());
        common = new Common(getActivity());
        requestListener = this;
        balUpdateListener = this;
        // Registers this instance in a static slot so other screens can call onUpdate. A newer
        // HomeFragment overwrites the slot, and onDestroy empties it.
        AppConfig.BALUPDATELISTENER = this;
        // Built once here and reused by every tile 16 tap. setCancelable(false) means the back key
        // cannot close it; only hideDialog does.
        pDialog = new ProgressDialog(getActivity());
        pDialog.setCancelable(false);

        // ImageLoader is a process-wide singleton. The isInited check means only the first
        // configuration is applied, and later passes here or through onUpdate skip the init.
        ImageLoader imageLoader = ImageLoader.getInstance();
        if (!imageLoader.isInited()) {
            imageLoader.init(ImageLoaderConfiguration.createDefault(getActivity()));
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The identity check matters when two instances overlap. If a newer HomeFragment has
        // already taken the slot, destroying the older one leaves the newer registration in place.
        if (AppConfig.BALUPDATELISTENER == this) {
            AppConfig.BALUPDATELISTENER = null;
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        view = inflater.inflate(R.layout.fragment_home, container, false);
        // The loading indicator stays hidden until a refresh starts. onClick and onUpdate show it,
        // and onStatus or an offline userLogin hide it again.
        view.findViewById(R.id.aviLoadingIndicatorView).setVisibility(View.GONE);
        marqueeText = view.findViewById(R.id.marqueetext);

        // MATCH_PARENT lets the marquee take the full width of its RelativeLayout parent during
        // the first layout pass, before the posted runnable below fixes its size.
        marqueeText.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
        // A notice of zero or one character counts as empty and hides the marquee; Html.fromHtml
        // renders any markup in a longer one. setSingleLine and setSelected are both needed,
        // because a TextView marquee scrolls only on a single line that is selected or focused.
        if (session.getUSER_APP_NOTICE().length() > 1) {
            marqueeText.setText(Html.fromHtml(session.getUSER_APP_NOTICE()));
            marqueeText.setSingleLine(true);
            marqueeText.setSelected(true);
        } else {
            marqueeText.setVisibility(View.GONE);
        }

        // The runnable runs after the first layout, when getWidth and getHeight hold measured
        // pixels, and swaps MATCH_PARENT for those fixed sizes. A marquee hidden in the branch
        // above measures 0 by 0, so it gets 0 by 0 params.
        marqueeText.post(new Runnable() {
            @Override
            public void run() {
                marqueeText.setLayoutParams(new RelativeLayout.LayoutParams(marqueeText.getWidth(), marqueeText.getHeight()));
            }
        });

        // The slider view is found before getsliderimages starts the request, because the reply
        // later reaches setBannerSlider, which writes to bannerSlider.
        bannerSlider = view.findViewById(R.id.banner_slider1);
        getsliderimages();
        textbox = view.findViewById(R.id.textbox);
        gridviewtab = view.findViewById(R.id.gridviewtab);
        // PanelIcon uses gridviewtab, and when there are no tiles it hides R.id.tab through view,
        // so both must be set before this call.
        PanelIcon();
        textbox.setText(getString(R.string.recharge_paybills));
        // Everything below runs in one try. The views are looked up first, so the catch and a later
        // refresh have them all. The first failure, such as a non-numeric balance or an unparsable
        // time, skips every field after it, and the catch only fills in the time as raw text.
        try {
            bal = view.findViewById(R.id.bal);
            dmr_bal = view.findViewById(R.id.dmr_bal);
            today_sales = view.findViewById(R.id.today_sales);
            provider = view.findViewById(R.id.recharge_provider);
            mn = view.findViewById(R.id.recharge_mn);
            amt = view.findViewById(R.id.recharge_amount);
            time = view.findViewById(R.id.recharge_time);
            rechargestatus = view.findViewById(R.id.recharge_status);
            // Only the exact string "true" shows the separate balance and its label. "True", "1"
            // or an empty value all take the single-balance branch.
            if (session.getPrefEnableSeparatedmrbalance().equals("true")) {
                bal.setVisibility(View.VISIBLE);
                view.findViewById(R.id.dmr_bal_text).setVisibility(View.VISIBLE);
                dmr_bal.setVisibility(View.VISIBLE);

                // Double.valueOf followed by toString normalizes the stored text: "150" shows as
                // "150.0" and "99.50" as "99.5", while 10000000 or more shows in exponent form,
                // such as "1.0E7". Text that is not a number throws and jumps straight to the
                // catch.
                bal.setText(AppConfig.RUPEE_SIGN + Double.valueOf(session.getUSER_BALANCE()).toString());
                dmr_bal.setText(AppConfig.RUPEE_SIGN + Double.valueOf(session.getDMRBAL()).toString());
            } else {
                // This branch sets only the text of bal; its visibility stays as the layout
                // declares it.
                bal.setText(AppConfig.RUPEE_SIGN + Double.valueOf(session.getUSER_BALANCE()).toString());
                view.findViewById(R.id.dmr_bal_text).setVisibility(View.GONE);
                dmr_bal.setVisibility(View.GONE);
            }
            // Sales, provider and mobile number are shown as stored, without parsing, so these
            // lines cannot fail on bad values. The amount only gets the rupee sign in front.
            today_sales.setText(session.getPrefTotalsales());
            provider.setText(session.getUSER_Provider());
            mn.setText(session.getUSER_MobileNumber());
            amt.setText(AppConfig.RUPEE_SIGN + session.getUSER_Amt());
            // The session may hold the literal text "null"; it and the empty string both blank the
            // time. parse reads from the start and ignores trailing text, so a value with
            // fractional seconds after the seconds field still parses.
            if (!session.getUSER_Time().equals("null") && session.getUSER_Time().length() > 0) {
                Date date = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss").parse(session.getUSER_Time());
                // The output is a short weekday, the day, the full month name and the year, then
                // the 24-hour hour, the minutes and an AM or PM marker after a colon, so a time of
                // 14:05 ends in "14:05:PM". Both formats use the device's default locale and time
                // zone.
                SimpleDateFormat sdf = new SimpleDateFormat("EE dd MMMM yyyy HH:mm:aa");
                time.setText(sdf.format(date));
            } else {
                time.setText("");
            }
            // Only the exact "FAILED" is shown in red. Every other status, the empty string
            // included, is shown in the green given by "#259b24".
            if (session.getUSER_Status().equals("FAILED")) {
                rechargestatus.setTextColor(Color.RED);
                rechargestatus.setText(session.getUSER_Status());
            } else {
                rechargestatus.setTextColor(Color.parseColor("#259b24"));
                rechargestatus.setText(session.getUSER_Status());
            }
        } catch (Exception e) {
            time.setText(session.getUSER_Time());
            // Logging TAG before recordException puts the screen name in the log that travels with
            // that exception's report.
            FirebaseCrashlytics.getInstance().log(TAG);
            FirebaseCrashlytics.getInstance().recordException(e);
            e.printStackTrace();
        }

        // These listeners are set after the try, so the refresh and report buttons still work when
        // filling the fields failed.
        view.findViewById(R.id.refresh_fab).setOnClickListener(this);
        view.findViewById(R.id.report).setOnClickListener(this);
        return view;
    }

    @Override
    public void onClick(View v) {
        try {
            // In onCreateView only the refresh button and the report view get this listener; any
            // other id reaches default and does nothing.
            switch (v.getId()) {
                case R.id.refresh_fab:
                    // The indicator appears before the login request starts, so the user sees
                    // progress while the window ignores touches.
                    view.findViewById(R.id.aviLoadingIndicatorView).setVisibility(View.VISIBLE);
                    // FLAG_NOT_TOUCHABLE makes the whole window ignore touches until onStatus
                    // clears it, or userLogin finds no network.
                    getActivity().getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE, WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                    userLogin();
                    break;
                case R.id.report:
                    // The report screen is started from the host activity.
                    // overridePendingTransition must follow startActivity to apply to this launch.
                    Intent i = new Intent(getActivity(), ReportServicesActivity.class);
                    getActivity().startActivity(i);
                    getActivity().overridePendingTransition(R.anim.slide_right, R.anim.abc_anim);
                    break;
                default:
                    break;
            }
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().log(TAG);
            FirebaseCrashlytics.getInstance().recordException(e);
            e.printStackTrace();
        }
    }

    public void getsliderimages() {
        try {
            // Without a network nothing is sent and only a warning appears. No indicator or touch
            // block is used on this path, so there is nothing to undo.
            if (CommonsObjects.networkCheck.checkNow(getActivity())) {
                Map<String, String> params = new HashMap<>();
                // The request carries the API token and the format value. The URL joins the
                // session's domain, its version path and the slider path with no separator added,
                // so each part must already hold its own slashes.
                params.put(session.PARAM_API(), session.getUSER_API_TOKEN());
                params.put(session.PARAM_FORMAT(), session.PARAM_JSONFILE());
                SliderImageRequest.getInstance(getActivity()).serverRequest(requestListener, session.getDomain() + session.getV5() + session.USER_GETSLIDER_URL(), params);
            } else {
                // Both button handlers are empty, so the dialog only informs. The slider keeps
                // whatever it had before.
                new FancyAlertDialogs.Builder(getActivity())
                        .setBackgroundColor(Color.parseColor(AppConfig.WARNING))
                        .setTitle(getActivity().getResources().getString(R.string.oops))
                        .setMessage(getActivity().getResources().getString(R.string.no_internet_connection))
                        .setNegativeBtnText(getActivity().getResources().getString(R.string.cancel))
                        .setNegativeBtnBackground(Color.parseColor(AppConfig.CANCEL))
                        .setPositiveBtnText(getActivity().getResources().getString(R.string.ok))
                        .setPositiveBtnBackground(Color.parseColor(AppConfig.WARNING))
                        .setAnimation(Animation.POP).isCancellable(false)
                        .setIcon(ContextCompat.getDrawable(getActivity(), R.drawable.ic_warning_black_24dp), Icon.Visible)
                        .OnPositiveClicked(new FancyAlertDialogListener() {
                            @Override
                            public void OnClick() {

                            }
                        })
                        .OnNegativeClicked(new FancyAlertDialogListener() {
                            @Override
                            public void OnClick() {

                            }
                        })
                        .build();
            }
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().log(TAG);
            FirebaseCrashlytics.getInstance().recordException(e);
            e.printStackTrace();
        }
    }

    /**
     * Logs in again with the stored credentials to refresh the session data. The reply comes to
     * onStatus through requestListener. Without a network it clears the indicator and the touch
     * block and only warns.
     */
    public final void userLogin() {
        try {
            if (CommonsObjects.networkCheck.checkNow(getActivity())) {
                // With a network, the reply handler clears the indicator and the touch block. The
                // request body holds the stored user name, password, device ID, location,
                // registration ID and format.
                Map<String, String> params = new HashMap<>();
                params.put(session.PARAM_USERID(), session.getUSER_NAME());
                params.put(session.PARAM_PASSWORD(), session.getUSER_PASS());
                params.put(session.PARAM_IP_ADDRESS(), session.getDeviceID());
                params.put(session.PARAM_LOCATION(), session.getDeviceLOC());
                params.put(session.PARAM_REG(), session.getRegID());
                params.put(session.PARAM_FORMAT(), session.PARAM_JSONFILE());
                // The user name and password also go to serverRequest as separate arguments,
                // together with a true flag. The URL uses the same domain, version and path
                // pattern as the slider request.
                LoginRequest.getInstance(getActivity()).serverRequest(requestListener, session.getUSER_NAME(), session.getUSER_PASS(), true, session.getDomain() + session.getV5() + session.USER_LOGIN_URL(), params);
            } else {
                // Both are undone before the warning opens, because no request goes out and so no
                // reply will come to onStatus to clear them.
                view.findViewById(R.id.aviLoadingIndicatorView).setVisibility(View.GONE);
                getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                new FancyAlertDialogs.Builder(getActivity())
                        .setBackgroundColor(Color.parseColor(AppConfig.WARNING))
                        .setTitle(getActivity().getResources().getString(R.string.oops))
                        .setMessage(getActivity().getResources().getString(R.string.no_internet_connection))
                        .setNegativeBtnText(getActivity().getResources().getString(R.string.cancel))
                        .setNegativeBtnBackground(Color.parseColor(AppConfig.CANCEL))
                        .setPositiveBtnText(getActivity().getResources().getString(R.string.ok))
                        .setPositiveBtnBackground(Color.parseColor(AppConfig.WARNING))
                        .setAnimation(Animation.POP).isCancellable(false)
                        .setIcon(ContextCompat.getDrawable(getActivity(), R.drawable.ic_warning_black_24dp), Icon.Visible)
                        .OnPositiveClicked(new FancyAlertDialogListener() {
                            @Override
                            public void OnClick() {

                            }
                        })
                        .OnNegativeClicked(new FancyAlertDialogListener() {
                            @Override
                            public void OnClick() {

                            }
                        }).build();
            }
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().log(TAG);
            FirebaseCrashlytics.getInstance().recordException(e);
            e.printStackTrace();
        }
    }

    /**
     * Shared callback for both the slider request and the login request. The loading indicator is
     * hidden and touches re-enabled before the status is checked, whichever request replied.
     * LOGINOTP and FAILED leave this screen and finish the host activity. Any status not handled
     * by name is shown in a dialog with the server's message. A reply that arrives after the
     * fragment left its activity is dropped.
     */
    @Override
    public void onStatus(String status, String message) {
        // A late reply after the fragment has left its activity returns here, before any view or
        // window access that would need the activity.
        if (getActivity() == null) {
            return;
        }
        try {
            // Clearing here covers every branch, including "899" and the statuses that lead to a
            // dialog, so a reply of any kind ends the touch block.
            view.findViewById(R.id.aviLoadingIndicatorView).setVisibility(View.GONE);
            getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
            if (status.equals("SUCCESS")) {
                // The marquee gets the refreshed notice text, but its visibility is not changed
                // here, so a marquee hidden in onCreateView stays hidden.
                marqueeText.setText(Html.fromHtml(session.getUSER_APP_NOTICE()));
                marqueeText.setSingleLine(true);
                marqueeText.setSelected(true);
                // These three are plain strings from the session and are set outside the inner
                // try, so they update even when the time or a balance fails to parse.
                provider.setText(session.getUSER_Provider());
                mn.setText(session.getUSER_MobileNumber());
                amt.setText(AppConfig.RUPEE_SIGN + session.getUSER_Amt());
                // The order here differs from onCreateView: the time and status come first. An
                // unparsable time therefore skips the status, both balances and total sales, which
                // keep their earlier text while the catch shows the raw time.
                try {
                    if (!session.getUSER_Time().equals("null") && session.getUSER_Time().length() > 0) {
                        Date date = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss").parse(session.getUSER_Time());
                        SimpleDateFormat sdf = new SimpleDateFormat("EE dd MMMM yyyy HH:mm:aa");
                        time.setText(sdf.format(date));
                    } else {
                        time.setText("");
                    }
                    if (session.getUSER_Status().equals("FAILED")) {
                        rechargestatus.setTextColor(Color.RED);
                        rechargestatus.setText(session.getUSER_Status());
                    } else {
                        rechargestatus.setTextColor(Color.parseColor("#259b24"));
                        rechargestatus.setText(session.getUSER_Status());
                    }
                    if (session.getPrefEnableSeparatedmrbalance().equals("true")) {
                        bal.setVisibility(View.VISIBLE);
                        view.findViewById(R.id.dmr_bal_text).setVisibility(View.VISIBLE);
                        dmr_bal.setVisibility(View.VISIBLE);
                        bal.setText(AppConfig.RUPEE_SIGN + Double.valueOf(session.getUSER_BALANCE()).toString());
                        dmr_bal.setText(AppConfig.RUPEE_SIGN + Double.valueOf(session.getDMRBAL()).toString());
                    } else {
                        bal.setText(AppConfig.RUPEE_SIGN + Double.valueOf(session.getUSER_BALANCE()).toString());
                        view.findViewById(R.id.dmr_bal_text).setVisibility(View.GONE);
                        dmr_bal.setVisibility(View.GONE);
                    }
                    today_sales.setText(session.getPrefTotalsales());
                } catch (Exception e) {
                    time.setText(session.getUSER_Time());
                    FirebaseCrashlytics.getInstance().log(TAG);
                    FirebaseCrashlytics.getInstance().recordException(e);
                    e.printStackTrace();
                }
                // This runs after the inner try and its catch, so the listener hears of the
                // refresh even when some fields failed to update.
                if (custom_balUpdateListener != null) {
                    custom_balUpdateListener.onUpdate(session, null, "1", "2");
                }
            } else if (status.equals("LOGINOTP")) {
                view.findViewById(R.id.aviLoadingIndicatorView).setVisibility(View.GONE);
                getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                // The OTP screen takes over: finish ends the host activity, which destroys this
                // fragment too, and onDestroy then releases the static listener slot.
                Intent i = new Intent(getActivity(), OTPActivity.class);
                startActivity(i);
                getActivity().finish();
                getActivity().overridePendingTransition(R.anim.slide_right, R.anim.abc_anim);
            } else if (status.equals("899")) {
                // The slider request's success status. The banners are built from Constant.BANNER
                // as it stands when this reply arrives.
                setBannerSlider();
            } else if (status.equals("FAILED")) {
                view.findViewById(R.id.aviLoadingIndicatorView).setVisibility(View.GONE);
                getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                // A "FAILED" login sends the user back to the login screen and finishes the host
                // activity, as with "LOGINOTP".
                Intent i = new Intent(getActivity(), LoginActivity.class);
                startActivity(i);
                getActivity().finish();
                getActivity().overridePendingTransition(R.anim.slide_right, R.anim.abc_anim);
            } else if (status.equals("ERROR")) {
                view.findViewById(R.id.aviLoadingIndicatorView).setVisibility(View.GONE);
                getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                // Error replies show the server's message under the generic title. The buttons do
                // nothing further, so the user stays on this screen with the old values.
                new FancyAlertDialogs.Builder(getActivity())
                        .setBackgroundColor(Color.parseColor(AppConfig.WARNING))
                        .setTitle(getActivity().getResources().getString(R.string.oops))
                        .setMessage(message)
                        .setNegativeBtnText(getResources().getString(R.string.cancel))
                        .setNegativeBtnBackground(Color.parseColor(AppConfig.CANCEL))
                        .setPositiveBtnText(getResources().getString(R.string.ok))
                        .setPositiveBtnBackground(Color.parseColor(AppConfig.WARNING))
                        .setAnimation(Animation.POP).isCancellable(false)
                        .setIcon(ContextCompat.getDrawable(getActivity(), R.drawable.ic_warning_black_24dp), Icon.Visible)
                        .OnPositiveClicked(new FancyAlertDialogListener() {
                            @Override
                            public void OnClick() {

                            }
                        })
                        .OnNegativeClicked(new FancyAlertDialogListener() {
                            @Override
                            public void OnClick() {

                            }
                        })
                        .build();
            } else {
                // Any other status, including a slider reply other than "899", gets the same
                // dialog as "ERROR".
                view.findViewById(R.id.aviLoadingIndicatorView).setVisibility(View.GONE);
                getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                new FancyAlertDialogs.Builder(getActivity())
                        .setBackgroundColor(Color.parseColor(AppConfig.WARNING))
                        .setTitle(getActivity().getResources().getString(R.string.oops))
                        .setMessage(message)
                        .setNegativeBtnText(getResources().getString(R.string.cancel))
                        .setNegativeBtnBackground(Color.parseColor(AppConfig.CANCEL))
                        .setPositiveBtnText(getResources().getString(R.string.ok))
                        .setPositiveBtnBackground(Color.parseColor(AppConfig.WARNING))
                        .setAnimation(Animation.POP).isCancellable(false)
                        .setIcon(ContextCompat.getDrawable(getActivity(), R.drawable.ic_warning_black_24dp), Icon.Visible)
                        .OnPositiveClicked(new FancyAlertDialogListener() {
                            @Override
                            public void OnClick() {

                            }
                        })
                        .OnNegativeClicked(new FancyAlertDialogListener() {
                            @Override
                            public void OnClick() {

                            }
                        })
                        .build();

            }
        } catch (Exception e) {
            // An exception anywhere above still clears the indicator and the touch block before it
            // is logged.
            view.findViewById(R.id.aviLoadingIndicatorView).setVisibility(View.GONE);
            getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
            FirebaseCrashlytics.getInstance().log(TAG);
            FirebaseCrashlytics.getInstance().recordException(e);
            e.printStackTrace();
        }
    }

    /**
     * Entry point for other code that holds this instance through AppConfig.BALUPDATELISTENER. The
     * session parameter only helps to pick a branch; the refresh itself uses the fragment's own
     * session field.
     */
    @Override
    public void onUpdate(SessionManager session, RechargeBean bean, String type, String strData) {
        try {
            // A non-null session and bean ask for a refresh, using the same indicator and touch
            // block as the refresh button. onStatus, or userLogin without a network, clears both.
            if (session != null && bean != null) {
                view.findViewById(R.id.aviLoadingIndicatorView).setVisibility(View.VISIBLE);
                getActivity().getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE, WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                userLogin();
            } else {
                // this.session is used here because the session parameter may be null on this
                // path. The type "log" stores the logout value with the user token and finishes
                // the host activity, which ends this fragment. A null type throws, and the catch
                // logs it and skips the image loader check.
                if (type.equals("log")) {
                    this.session.setApiToken(AppConfig.USER_LOGOUT, AppConfig.USER_TOKEN, AppConfig.USER_TOKEN);
                    getActivity().finish();
                }
            }
            // The same guard as in onCreate, so once the loader is initialized this does nothing.
            ImageLoader imageLoader = ImageLoader.getInstance();
            if (!imageLoader.isInited()) {
                imageLoader.init(ImageLoaderConfiguration.createDefault(getActivity()));
            }
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().log(TAG);
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    /**
     * Builds one remote banner for each entry of Constant.BANNER, in list order, or a single logo
     * drawable when the list is empty, then hands the list to the slider.
     */
    public final void setBannerSlider() {
        try {
            List<Banner> banners = new ArrayList<>();
            if (Constant.BANNER.size() > 0 && Constant.BANNER != null) {
                for (int i = 0; i < Constant.BANNER.size(); i++) {
                    // Only spaces are escaped: "promo one.png" becomes "promo%20one.png", and
                    // every other character passes through unchanged.
                    banners.add(new RemoteBanner(Constant.BANNER.get(i).getBannerurl().replaceAll(" ", "%20")));
                }
            } else {
                banners.add(new DrawableBanner(R.drawable.logo));
            }
            bannerSlider.setBanners(banners);
            // The click listener body is empty, so tapping a banner does nothing.
            bannerSlider.setOnBannerClickListener(new OnBannerClickListener() {
                @Override
                public void onClick(int position) {
                }
            });
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().log(TAG);
            FirebaseCrashlytics.getInstance().recordException(e);
            e.printStackTrace();
        }
    }

    /**
     * Builds the tile list from session flags, in the order the grid shows them. Each HomeTabBean
     * gets the tile id that the click listener in PanelIcon matches, a drawable, a label and that
     * same id as text.
     */
    public List<HomeTabBean> getTabList() {
        List<HomeTabBean> tabBeanList = new ArrayList<>();
        try {
            // Tiles 50 and 520 share the enableupinative flag and differ only in the value passed
            // to upinativeapi, so either, both or neither can appear.
            if (session.enableupinative().equals("true")&&session.upinativeapi("native")) {
                tabBeanList.add(new HomeTabBean(50, R.drawable.ic_upi_icon, getResources().getString(R.string.upiname), "50"));

            }
            if (session.enableupinative().equals("true")&&session.upinativeapi("mrobo")) {
                tabBeanList.add(new HomeTabBean(520, R.drawable.ic_mobrob, getResources().getString(R.string.mrobo), "520"));

            }
            // These checks, and the landline, insurance and utilities checks below, compare
            // strings with "true"; the rest read booleans from LOGIN_RESPONSE. A null string flag
            // or a null LOGIN_RESPONSE throws, and the catch returns the tiles added so far,
            // without the final tile.
            if (session.getEnableAeps().equals("true")) {
                tabBeanList.add(new HomeTabBean(16, R.drawable.ic_ap, getResources().getString(R.string.aeps_line), "16"));
            }
            if (session.getEnableaepssettlement().equals("true")) {
                tabBeanList.add(new HomeTabBean(17, R.drawable.ic_money_bag, getResources().getString(R.string.settlement), "17"));

            }
            if (session.getEnableIPay().equals("true")) {
                tabBeanList.add(new HomeTabBean(13, R.drawable.ic_money_four, getResources().getString(R.string.MONEY_TRANSFER_HOME), "13"));
            }
            if (session.getEnablePrepaid().equals("true")) {
                tabBeanList.add(new HomeTabBean(1, R.drawable.ic_prepaid, getResources().getString(R.string.MOBILE_HOME), "1"));
            }
            if (session.getEnableDth().equals("true")) {
                tabBeanList.add(new HomeTabBean(2, R.drawable.ic_dishtv, getResources().getString(R.string.DTH_HOME), "2"));
            }
            if (session.getEnableDatacard().equals("true")) {
                tabBeanList.add(new HomeTabBean(6, R.drawable.ic_premium, getResources().getString(R.string.DATACARD_HOME), "6"));
            }
            if (session.getEnablePostpaid().equals("true")) {
                tabBeanList.add(new HomeTabBean(3, R.drawable.ic_postpaid, getResources().getString(R.string.POSTPAID_HOME), "3"));
            }
            if (session.getEnableElectricity().equals("true")) {
                tabBeanList.add(new HomeTabBean(8, R.drawable.ic_elect, getResources().getString(R.string.ELECTRICITY_HOME), "8"));
            }
            if (session.getEnableGas().equals("true")) {
                tabBeanList.add(new HomeTabBean(9, R.drawable.ic_gas_icon, getResources().getString(R.string.GAS_HOME), "9"));
            }
            if (session.getEnableWaterbill().equals("true")) {
                tabBeanList.add(new HomeTabBean(10, R.drawable.ic_water, getResources().getString(R.string.WATER_HOME), "10"));

            }
            if (session.LOGIN_RESPONSE().isEnablebroadband()) {
                tabBeanList.add(new HomeTabBean(4, R.drawable.ic_router, getResources().getString(R.string.BROADBAND_HOME), "4"));

            }
            if (session.getEnableLandline().equals("true")) {
                tabBeanList.add(new HomeTabBean(5, R.drawable.ic_telephone, getResources().getString(R.string.LANDLINE_HOME), "5"));
            }
            if (session.getEnableInsurence().equals("true")) {
                tabBeanList.add(new HomeTabBean(11, R.drawable.ic_umbrella, getResources().getString(R.string.INSURANCE_HOME), "11"));
            }
            if (session.getEnableUtilities().equals("true")) {
                tabBeanList.add(new HomeTabBean(12, R.drawable.ic_utilities, getResources().getString(R.string.UTILITIES_HOME), "12"));
            }

            if (session.LOGIN_RESPONSE().isEnablewalletrecharge()) {
                tabBeanList.add(new HomeTabBean(26, R.drawable.ic_wallet, getResources().getString(R.string.TITLE_WALLET_HOME), "26"));
            }
            if (session.LOGIN_RESPONSE().isEnableloan()) {
                tabBeanList.add(new HomeTabBean(27, R.drawable.ic_loan, getResources().getString(R.string.loan_HOME), "27"));
            }

            if (session.LOGIN_RESPONSE().isEnablefastag()) {
                tabBeanList.add(new HomeTabBean(28, R.drawable.ic_fastags, getResources().getString(R.string.fastag_HOME), "28"));
            }
            if (session.LOGIN_RESPONSE().isEnablecabletv()) {
                tabBeanList.add(new HomeTabBean(29, R.drawable.ic_cabletv, getResources().getString(R.string.cabletv_HOME), "29"));
            }
            if (session.LOGIN_RESPONSE().isEnableclubsandassociations()) {
                tabBeanList.add(new HomeTabBean(30, R.drawable.ic_club, getResources().getString(R.string.clubsandassociations_HOME), "30"));
            }
            if (session.LOGIN_RESPONSE().isEnablecreditcard()) {
                tabBeanList.add(new HomeTabBean(31, R.drawable.ic_crdr, getResources().getString(R.string.creditcard_HOME), "31"));
            }
            if (session.LOGIN_RESPONSE().isEnableeducationfees()) {
                tabBeanList.add(new HomeTabBean(32, R.drawable.ic_edufees, getResources().getString(R.string.educationfees_HOME), "32"));
            }
            if (session.LOGIN_RESPONSE().isEnablehealthinsurance()) {
                tabBeanList.add(new HomeTabBean(33, R.drawable.ic_healthinsurance, getResources().getString(R.string.healthinsurance_HOME), "33"));
            }

            if (session.LOGIN_RESPONSE().isEnablehospital()) {
                tabBeanList.add(new HomeTabBean(34, R.drawable.ic_hospital, getResources().getString(R.string.hospital_HOME), "34"));
            }
            if (session.LOGIN_RESPONSE().isEnablehousingsociety()) {
                tabBeanList.add(new HomeTabBean(35, R.drawable.ic_housing, getResources().getString(R.string.housingsociety_HOME), "35"));
            }

            if (session.LOGIN_RESPONSE().isEnablelifeinsurance()) {
                tabBeanList.add(new HomeTabBean(36, R.drawable.ic_life_insu, getResources().getString(R.string.lifeinsurance_HOME), "36"));
            }
            if (session.LOGIN_RESPONSE().isEnablelpggas()) {
                tabBeanList.add(new HomeTabBean(37, R.drawable.ic_lpg_gass, getResources().getString(R.string.lpggas_HOME), "37"));
            }
            if (session.LOGIN_RESPONSE().isEnablemunicipalservices()) {
                tabBeanList.add(new HomeTabBean(38, R.drawable.ic_municipalservices, getResources().getString(R.string.municipalservices_HOME), "38"));
            }
            if (session.LOGIN_RESPONSE().isEnablemunicipaltaxes()) {
                tabBeanList.add(new HomeTabBean(39, R.drawable.ic_municipaltaxes, getResources().getString(R.string.municipaltaxes_HOME), "39"));
            }
            if (session.LOGIN_RESPONSE().isEnablemutualfund()) {
                tabBeanList.add(new HomeTabBean(40, R.drawable.ic_mutualfund, getResources().getString(R.string.mutualfund_HOME), "40"));
            }
            if (session.LOGIN_RESPONSE().isEnablesubscriptionfees()) {
                tabBeanList.add(new HomeTabBean(41, R.drawable.ic_subfees, getResources().getString(R.string.subscriptionfees_HOME), "41"));
            }
            // Tile 1000 is added last and without a condition, so the list is empty only when an
            // exception stops it before its first add. Its label comes from AppConfig rather than
            // string resources.
            tabBeanList.add(new HomeTabBean(1000, R.drawable.ic_whatsapp, AppConfig.WHATSAPP_CHAT, "1000"));

        } catch (Exception e) {
            e.printStackTrace();
            FirebaseCrashlytics.getInstance().log(TAG);
            FirebaseCrashlytics.getInstance().recordException(e);
        }
        return tabBeanList;
    }

    /**
     * Fills the tile grid and sets one click listener that picks its action from the tapped tile's
     * id. Most branches start a screen from the host activity with a slide transition.
     */
    public final void PanelIcon() {
        try {
            // isEmpty is true here only when getTabList failed before adding any tile.
            if (!getTabList().isEmpty()) {
                // Each call to getTabList builds a new list from the current session flags; a tap
                // reads the adapter's list, the one the grid shows.
                adapter = new HomeTabAdapter(getActivity(), getTabList(), "");
                gridviewtab.setAdapter(adapter);
                gridviewtab.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
                        // The id is read from the list the grid shows, so it is the tapped tile's.
                        int tileId = adapter.getItem(position).getId();
                        // Ids 1 to 12 and 26 to 41 all open OperatorsActivity with a title string
                        // and a select type from AppConfig; only those two extras differ between
                        // them.
                        if (tileId == 1) {
                            Intent i = new Intent(getActivity(), OperatorsActivity.class);
                            i.putExtra(AppConfig.TITLE, getActivity().getResources().getString(R.string.TITLE_MOBILE_HOME));
                            i.putExtra(AppConfig.SELECTTYPE, AppConfig.Prepaid);
                            getActivity().startActivity(i);
                            getActivity().overridePendingTransition(R.anim.slide_right, R.anim.abc_anim);
                        } else if (tileId == 2) {
                            Intent i = new Intent(getActivity(), OperatorsActivity.class);
                            i.putExtra(AppConfig.TITLE, getActivity().getResources().getString(R.string.TITLE_DTH_HOME));
                            i.putExtra(AppConfig.SELECTTYPE, AppConfig.DTH);
                            getActivity().startActivity(i);
                            getActivity().overridePendingTransition(R.anim.slide_right, R.anim.abc_anim);
                        } else if (tileId == 3) {
                            Intent i = new Intent(getActivity(), OperatorsActivity.class);
                            i.putExtra(AppConfig.TITLE, getActivity().getResources().getString(R.string.TITLE_POSTPAID_HOME));
                            i.putExtra(AppConfig.SELECTTYPE, AppConfig.Postpaid);
                            getActivity().startActivity(i);
                            getActivity().overridePendingTransition(R.anim.slide_right, R.anim.abc_anim);
                        } else if (tileId == 4) {
                            Intent i = new Intent(getActivity(), OperatorsActivity.class);
                            i.putExtra(AppConfig.TITLE, getActivity().getResources().getString(R.string.TITLE_BROADBAND_HOME));
                            i.putExtra(AppConfig.SELECTTYPE, AppConfig.Broadband);
                            getActivity().startActivity(i);
                            getActivity().overridePendingTransition(R.anim.slide_right, R.anim.abc_anim);
                        } else if (tileId == 5) {
                            Intent i = new Intent(getActivity(), OperatorsActivity.class);
                            i.putExtra(AppConfig.TITLE, getActivity().getResources().getString(R.string.TITLE_LANDLINE_HOME));
                            i.putExtra(AppConfig.SELECTTYPE, AppConfig.Landline);
                            getActivity().startActivity(i);
                            getActivity().overridePendingTransition(R.anim.slide_right, R.anim.abc_anim);
                        } else if (tileId == 6) {
                            Intent i = new Intent(getActivity(), OperatorsActivity.class);
                            i.putExtra(AppConfig.TITLE, getActivity().getResources().getString(R.string.TITLE_DATACARD_HOME));
                            i.putExtra(AppConfig.SELECTTYPE, AppConfig.Data_Card);
                            getActivity().startActivity(i);
                            getActivity().overridePendingTransition(R.anim.slide_right, R.anim.abc_anim);
                        } else if (tileId == 7) {
                            Intent i = new Intent(getActivity(), OperatorsActivity.class);
                            i.putExtra(AppConfig.TITLE, getActivity().getResources().getString(R.string.TITLE_DTH_CONN_HOME));
                            i.putExtra(AppConfig.SELECTTYPE, AppConfig.DTHCONNS);
                            getActivity().startActivity(i);
                            getActivity().overridePendingTransition(R.anim.slide_right, R.anim.abc_anim);
                        } else if (tileId == 8) {
                            Intent i = new Intent(getActivity(), OperatorsActivity.class);
                            i.putExtra(AppConfig.TITLE, getActivity().getResources().getString(R.string.TITLE_ELECTRICITY_HOME));
                            i.putExtra(AppConfig.SELECTTYPE, AppConfig.Electricity);
                            getActivity().startActivity(i);
                            getActivity().overridePendingTransition(R.anim.slide_right, R.anim.abc_anim);
                        } else if (tileId == 9) {
                            Intent i = new Intent(getActivity(), OperatorsActivity.class);
                            i.putExtra(AppConfig.TITLE, getActivity().getResources().getString(R.string.TITLE_GAS_HOME));
                            i.putExtra(AppConfig.SELECTTYPE, AppConfig.Gas);
                            getActivity().startActivity(i);
                            getActivity().overridePendingTransition(R.anim.slide_right, R.anim.abc_anim);
                        } else if (tileId == 10) {
                            Intent i = new Intent(getActivity(), OperatorsActivity.class);
                            i.putExtra(AppConfig.TITLE, getActivity().getResources().getString(R.string.TITLE_WATER_HOME));
                            i.putExtra(AppConfig.SELECTTYPE, AppConfig.Water);
                            getActivity().startActivity(i);
                            getActivity().overridePendingTransition(R.anim.slide_right, R.anim.abc_anim);
                        } else if (tileId == 11) {
                            Intent i = new Intent(getActivity(), OperatorsActivity.class);
                            i.putExtra(AppConfig.TITLE, getActivity().getResources().getString(R.string.TITLE_INSURANCE_HOME));
                            i.putExtra(AppConfig.SELECTTYPE, AppConfig.Insurance);
                            getActivity().startActivity(i);
                            getActivity().overridePendingTransition(R.anim.slide_right, R.anim.abc_anim);
                        } else if (tileId == 12) {
                            Intent i = new Intent(getActivity(), OperatorsActivity.class);
                            i.putExtra(AppConfig.TITLE, getActivity().getResources().getString(R.string.TITLE_UTILITIES_HOME));
                            i.putExtra(AppConfig.SELECTTYPE, AppConfig.UTILITIES);
                            getActivity().startActivity(i);
                            getActivity().overridePendingTransition(R.anim.slide_right, R.anim.abc_anim);
                        } else if (tileId == 13) {
                            // The DMR type is stored before any branch. When KYC is mandatory, an
                            // approved user opens the money transfer screen and others open KYC.
                            // When KYC is not mandatory, the money transfer screen opens without
                            // checking approval.
                            session.setDMRType(AppConfig.IPAY_TYPE);
                            if (session.LOGIN_RESPONSE().isIpaydmrkycmandatory()) {
                                if (session.LOGIN_RESPONSE().isIsipaykycapproved()) {
                                    Intent i = new Intent(getActivity(), MoneyIPayActivity.class);
                                    getActivity().startActivity(i);
                                    getActivity().overridePendingTransition(R.anim.slide_right, R.anim.abc_anim);

                                } else {
                                    Intent i = new Intent(getActivity(), KYCIPayActivity.class);
                                    getActivity().startActivity(i);
                                    getActivity().overridePendingTransition(R.anim.slide_right, R.anim.abc_anim);
                                }
                            } else {
                                Intent i = new Intent(getActivity(), MoneyIPayActivity.class);
                                getActivity().startActivity(i);
                                getActivity().overridePendingTransition(R.anim.slide_right, R.anim.abc_anim);
                            }
                        } else if (tileId == 26) {
                            Intent i = new Intent(getActivity(), OperatorsActivity.class);
                            i.putExtra(AppConfig.TITLE, getActivity().getResources().getString(R.string.TITLE_WALLET_HOME));
                            i.putExtra(AppConfig.SELECTTYPE, AppConfig.WALLET_RECHARGE);
                            getActivity().startActivity(i);
                            getActivity().overridePendingTransition(R.anim.slide_right, R.anim.abc_anim);

                        } else if (tileId == 27) {
                            Intent i = new Intent(getActivity(), OperatorsActivity.class);
                            i.putExtra(AppConfig.TITLE, getActivity().getResources().getString(R.string.TITLE_LOAN_HOME));
                            i.putExtra(AppConfig.SELECTTYPE, AppConfig.LOAN);
                            getActivity().startActivity(i);
                            getActivity().overridePendingTransition(R.anim.slide_right, R.anim.abc_anim);
                        } else if (tileId == 28) {
                            Intent i = new Intent(getActivity(), OperatorsActivity.class);
                            i.putExtra(AppConfig.TITLE, getActivity().getResources().getString(R.string.TITLE_FASTAG_HOME));
                            i.putExtra(AppConfig.SELECTTYPE, AppConfig.FASTag);
                            getActivity().startActivity(i);
                            getActivity().overridePendingTransition(R.anim.slide_right, R.anim.abc_anim);
                        } else if (tileId == 29) {
                            Intent i = new Intent(getActivity(), OperatorsActivity.class);
                            i.putExtra(AppConfig.TITLE, getActivity().getResources().getString(R.string.TITLE_CABLETV_HOME));
                            i.putExtra(AppConfig.SELECTTYPE, AppConfig.Cable_TV);
                            getActivity().startActivity(i);
                            getActivity().overridePendingTransition(R.anim.slide_right, R.anim.abc_anim);
                        } else if (tileId == 30) {
                            Intent i = new Intent(getActivity(), OperatorsActivity.class);
                            i.putExtra(AppConfig.TITLE, getActivity().getResources().getString(R.string.TITLE_CLUBSANDASSOCIATIONS_HOME));
                            i.putExtra(AppConfig.SELECTTYPE, AppConfig.Clubs_and_Associations);
                            getActivity().startActivity(i);
                            getActivity().overridePendingTransition(R.anim.slide_right, R.anim.abc_anim);
                        } else if (tileId == 31) {
                            Intent i = new Intent(getActivity(), OperatorsActivity.class);
                            i.putExtra(AppConfig.TITLE, getActivity().getResources().getString(R.string.TITLE_CREDITCARD_HOME));
                            i.putExtra(AppConfig.SELECTTYPE, AppConfig.Credit_Card);
                            getActivity().startActivity(i);
                            getActivity().overridePendingTransition(R.anim.slide_right, R.anim.abc_anim);
                        } else if (tileId == 32) {
                            Intent i = new Intent(getActivity(), OperatorsActivity.class);
                            i.putExtra(AppConfig.TITLE, getActivity().getResources().getString(R.string.TITLE_EDUCATIONFEES_HOME));
                            i.putExtra(AppConfig.SELECTTYPE, AppConfig.Education_Fees);
                            getActivity().startActivity(i);
                            getActivity().overridePendingTransition(R.anim.slide_right, R.anim.abc_anim);

                        } else if (tileId == 33) {
                            Intent i = new Intent(getActivity(), OperatorsActivity.class);
                            i.putExtra(AppConfig.TITLE, getActivity().getResources().getString(R.string.TITLE_HEALTHINSURANCE_HOME));
                            i.putExtra(AppConfig.SELECTTYPE, AppConfig.Health_Insurance);
                            getActivity().startActivity(i);
                            getActivity().overridePendingTransition(R.anim.slide_right, R.anim.abc_anim);
                        } else if (tileId == 34) {
                            Intent i = new Intent(getActivity(), OperatorsActivity.class);
                            i.putExtra(AppConfig.TITLE, getActivity().getResources().getString(R.string.TITLE_HOSPITAL_HOME));
                            i.putExtra(AppConfig.SELECTTYPE, AppConfig.Hospital);
                            getActivity().startActivity(i);
                            getActivity().overridePendingTransition(R.anim.slide_right, R.anim.abc_anim);

                        } else if (tileId == 35) {
                            Intent i = new Intent(getActivity(), OperatorsActivity.class);
                            i.putExtra(AppConfig.TITLE, getActivity().getResources().getString(R.string.TITLE_HOUSINGSOCIETY_HOME));
                            i.putExtra(AppConfig.SELECTTYPE, AppConfig.Housing_Society);
                            getActivity().startActivity(i);
                            getActivity().overridePendingTransition(R.anim.slide_right, R.anim.abc_anim);

                        } else if (tileId == 36) {
                            Intent i = new Intent(getActivity(), OperatorsActivity.class);
                            i.putExtra(AppConfig.TITLE, getActivity().getResources().getString(R.string.TITLE_LIFEINSURANCE_HOME));
                            i.putExtra(AppConfig.SELECTTYPE, AppConfig.Life_Insurance);
                            getActivity().startActivity(i);
                            getActivity().overridePendingTransition(R.anim.slide_right, R.anim.abc_anim);

                        } else if (tileId == 37) {
                            Intent i = new Intent(getActivity(), OperatorsActivity.class);
                            i.putExtra(AppConfig.TITLE, getActivity().getResources().getString(R.string.TITLE_LPGGAS_HOME));
                            i.putExtra(AppConfig.SELECTTYPE, AppConfig.LPG_Gas);
                            getActivity().startActivity(i);
                            getActivity().overridePendingTransition(R.anim.slide_right, R.anim.abc_anim);

                        } else if (tileId == 38) {
                            Intent i = new Intent(getActivity(), OperatorsActivity.class);
                            i.putExtra(AppConfig.TITLE, getActivity().getResources().getString(R.string.TITLE_MUNICIPALSERVICES_HOME));
                            i.putExtra(AppConfig.SELECTTYPE, AppConfig.Municipal_Services);
                            getActivity().startActivity(i);
                            getActivity().overridePendingTransition(R.anim.slide_right, R.anim.abc_anim);

                        } else if (tileId == 39) {
                            Intent i = new Intent(getActivity(), OperatorsActivity.class);
                            i.putExtra(AppConfig.TITLE, getActivity().getResources().getString(R.string.TITLE_MUNICIPALTAXES_HOME));
                            i.putExtra(AppConfig.SELECTTYPE, AppConfig.Municipal_Taxes);
                            getActivity().startActivity(i);
                            getActivity().overridePendingTransition(R.anim.slide_right, R.anim.abc_anim);

                        } else if (tileId == 40) {
                            Intent i = new Intent(getActivity(), OperatorsActivity.class);
                            i.putExtra(AppConfig.TITLE, getActivity().getResources().getString(R.string.TITLE_MUTUALFUND_HOME));
                            i.putExtra(AppConfig.SELECTTYPE, AppConfig.Mutual_Fund);
                            getActivity().startActivity(i);
                            getActivity().overridePendingTransition(R.anim.slide_right, R.anim.abc_anim);

                        } else if (tileId == 41) {
                            Intent i = new Intent(getActivity(), OperatorsActivity.class);
                            i.putExtra(AppConfig.TITLE, getActivity().getResources().getString(R.string.TITLE_SUBSCRIPTIONFEES_HOME));
                            i.putExtra(AppConfig.SELECTTYPE, AppConfig.Subscription_Fees);
                            getActivity().startActivity(i);
                            getActivity().overridePendingTransition(R.anim.slide_right, R.anim.abc_anim);

                        } else if (tileId == 50) {
                            // Tiles 50, 51, 52 and 520 start from the fragment rather than the
                            // host activity and use a different enter animation.
                            startActivity(new Intent(getActivity(), LoadMoneyActivity.class));
                            getActivity().overridePendingTransition(R.anim.abc_anim_android_rl, R.anim.abc_anim);
                        } else if (tileId == 51) {

                            startActivity(new Intent(getActivity(), UsingUPIActivity.class));
                            getActivity().overridePendingTransition(R.anim.abc_anim_android_rl, R.anim.abc_anim);

                        } else if(tileId==52){
                            startActivity(new Intent(getActivity(), UsingUPICashFreeActivity.class));
                            getActivity().overridePendingTransition(R.anim.abc_anim_android_rl, R.anim.abc_anim);

                        }else if (tileId == 520) {
                            startActivity(new Intent(getActivity(), UsingMobRobUPIActivity.class));
                            getActivity().overridePendingTransition(R.anim.abc_anim_android_rl, R.anim.abc_anim);
                        } else if (tileId == 16) {
                            // Tile 16 first asks the server for settings with its own anonymous
                            // listener, so this reply never reaches onStatus. The progress dialog
                            // covers the wait.
                            if (CommonsObjects.networkCheck.checkNow(getActivity())) {
                                pDialog.setMessage(AppConfig.PLEASEWAIT);
                                showDialog();
                                Map<String, String> params = new HashMap<>();
                                params.put(session.PARAM_API(), session.getUSER_API_TOKEN());
                                // Unlike the other requests here, the format key and value come
                                // from AppConfig, and the URL is a fixed AppConfig value, not
                                // built from the session's domain.
                                params.put(AppConfig.FORMAT, AppConfig.JSON);
                                GetAepsSettingsRequest.getInstance(getActivity()).serverRequest(new RequestListener() {
                                    @RequiresApi(api = Build.VERSION_CODES.ECLAIR)
                                    @Override
                                    public void onStatus(String status, String message) {
                                        // A reply after the fragment left its activity has no
                                        // screen to update.
                                        if (getActivity() == null) {
                                            return;
                                        }
                                        // The progress dialog closes before the status check, so
                                        // every reply dismisses it, success or not.
                                        hideDialog();
                                        // Only "SETAEPS" continues. Any other status is shown in a
                                        // dialog with the status as title and the server's message
                                        // as body.
                                        if (status.equals("SETAEPS")) {
                                            // The fragment is attached here, so
                                            // requireActivity returns its activity.
                                            if (Common.isLocationEnabled(requireActivity())) {
                                                // Without KYC approval the SDK flow is skipped and
                                                // the KYC screen opens instead, started from
                                                // requireActivity and with no transition override.
                                                if (session.LOGIN_RESPONSE().isIsipaykycapproved()) {
                                                    // The menu order is fixed: cash withdrawal, optional
                                                    // Aadhaar pay, balance enquiry, mini statement, then
                                                    // optional eKYC and the two daily two-factor
                                                    // entries. With every optional flag false it holds
                                                    // three actions; with all of them true, seven.
                                                    ArrayList<MenuAction> menuActionList = new ArrayList<>();
                                                    menuActionList.add(MenuAction.CASH_WITHDRAWAL);

                                                    if (session.LOGIN_RESPONSE().isEnableaadhaarpay()) {
                                                        menuActionList.add(MenuAction.AADHAR_PAY);
                                                    }
                                                    menuActionList.add(MenuAction.BALANCE_ENQUIRY);
                                                    menuActionList.add(MenuAction.MINI_STATEMENT);
                                                    if (session.isEnableipayaepsekyc()) {
                                                        menuActionList.add(MenuAction.EKYC);
                                                    }
                                                    if (session.LOGIN_RESPONSE().isEnableaeps2faipay()) {
                                                        menuActionList.add(MenuAction.DAILY_2FA_AEPS);
                                                    }
                                                    if (session.LOGIN_RESPONSE().isEnableap2faipay()) {
                                                        menuActionList.add(MenuAction.DAILY_2FA_AADHAR_PAY);
                                                    }
                                                    // The config takes two-factor flags, the two-factor
                                                    // charge and the stored latitude and longitude from
                                                    // the session. AppFlow gets twelve booleans by
                                                    // position, six read from methods ending in
                                                    // "ekycotp" and then six ending in "ekyc", so
                                                    // reordering them would hand each value to a
                                                    // different setting. RetailerDetail carries the API
                                                    // token and the stored Aadhaar number.
                                                    AepsConfiguration.Builder config = new AepsConfiguration.Builder()
                                                            .doRootCheck(false)
                                                            .doTestDeviceCheck(false)
                                                            .doVersionCheck(false)
                                                            .provider(Provider.INSTANTPAY)
                                                            .enableDaily2fa(session.isEnableipayaepsdaily2fa())
                                                            .enableTxn2fa(session.isEnableipayaepstxn2fa())
                                                            .sslPinning(new SslPinningConfiguration(false, AppConfig.DOMAIN_AEPS, Collections.singletonList(AppConfig.SHA_256)))
                                                            .mainMenu(menuActionList)
                                                            .twofacharge(session.aeps2facharge())
                                                            .lat(session.getLatitude())
                                                            .lng(session.getLongitude())
                                                            .appFlow(new AppFlow(session.enableipayaepsekycotp(),
                                                                    session.LOGIN_RESPONSE().isEnablepaysprintaepsekycotp(),
                                                                    session.enablefingpayaepsekycotp(),
                                                                    session.LOGIN_RESPONSE().isEnableclareinfotechaepsekycotp(),
                                                                    session.LOGIN_RESPONSE().isEnableyesbankaepsekycotp(),
                                                                    session.LOGIN_RESPONSE().isEnableekoaepsekycotp(),
                                                                    session.LOGIN_RESPONSE().isEnableipayaepsekyc(),
                                                                    session.LOGIN_RESPONSE().isEnablepaysprintaepsekyc(),
                                                                    session.LOGIN_RESPONSE().isEnablefingpayaepsekyc(),
                                                                    session.LOGIN_RESPONSE().isEnableclareinfotechaepsekyc(),
                                                                    session.LOGIN_RESPONSE().isEnableyesbankaepsekyc(),
                                                                    session.LOGIN_RESPONSE().isEnableekoaepsekyc()))
                                                            .retailerDetail(new RetailerDetail(session.getUSER_API_TOKEN(),
                                                                    session.getPrefAadhaarNumber()));
                                                    // build() runs at this point, so later changes to
                                                    // the builder would not reach the flow. The SDK's
                                                    // splash screen starts with the host activity as its
                                                    // context.
                                                    SplashActivity.Companion.start(requireActivity(), config.build());
                                                } else {
                                                    Intent i = new Intent(requireActivity(), KYCIPayActivity.class);
                                                    requireActivity().startActivity(i);
                                                }
                                            } else {
                                                if (AppConfig.BALUPDATELISTENER_LOC != null) {
                                                    AppConfig.BALUPDATELISTENER_LOC.onUpdate(session, null, "", "loc");
                                                }
                                            }
                                        } else {
                                            new FancyAlertDialogs.Builder(getActivity())
                                                    .setBackgroundColor(Color.parseColor(AppConfig.WARNING))
                                                    .setTitle(status)
                                                    .setMessage(message)
                                                    .setNegativeBtnText(getResources().getString(R.string.cancel))
                                                    .setNegativeBtnBackground(Color.parseColor(AppConfig.CANCEL))
                                                    .setPositiveBtnText(getResources().getString(R.string.ok))
                                                    .setPositiveBtnBackground(Color.parseColor(AppConfig.WARNING))
                                                    .setAnimation(Animation.POP).isCancellable(false)
                                                    .setIcon(ContextCompat.getDrawable(getActivity(), R.drawable.ic_warning_black_24dp), Icon.Visible)
                                                    .OnPositiveClicked(new FancyAlertDialogListener() {
                                                        @Override
                                                        public void OnClick() {

                                                        }
                                                    })
                                                    .OnNegativeClicked(new FancyAlertDialogListener() {
                                                        @Override
                                                        public void OnClick() {

                                                        }
                                                    })
                                                    .build();
                                        }
                                    }
                                }, AppConfig.GET_AEPS_DEVICELIST_URL, params);

                            } else {
                                // Offline, no request is sent and the progress dialog never opens;
                                // only the warning appears.
                                new FancyAlertDialogs.Builder(getActivity())
                                        .setBackgroundColor(Color.parseColor(AppConfig.WARNING))
                                        .setTitle(getString(R.string.oops))
                                        .setMessage(getString(R.string.no_internet_connection))
                                        .setNegativeBtnText(getResources().getString(R.string.cancel))
                                        .setNegativeBtnBackground(Color.parseColor(AppConfig.CANCEL))
                                        .setPositiveBtnText(getResources().getString(R.string.ok))
                                        .setPositiveBtnBackground(Color.parseColor(AppConfig.WARNING))
                                        .setAnimation(Animation.POP).isCancellable(false)
                                        .setIcon(ContextCompat.getDrawable(getActivity(), R.drawable.ic_warning_black_24dp), Icon.Visible)
                                        .OnPositiveClicked(new FancyAlertDialogListener() {
                                            @Override
                                            public void OnClick() {

                                            }
                                        })
                                        .OnNegativeClicked(new FancyAlertDialogListener() {
                                            @Override
                                            public void OnClick() {

                                            }
                                        })
                                        .build();
                            }
                        } else if (tileId == 17) {
                            // Tile 17 opens the settlement screen with no extras.
                            Intent intent = new Intent(getActivity(), SettlementActivity.class);
                            getActivity().startActivity(intent);
                            getActivity().overridePendingTransition(R.anim.slide_right, R.anim.abc_anim);
                        } else if (tileId == 18) {
                            // Tiles 18, 19 and 20 each open a single screen with no extras and the
                            // same slide transition.
                            Intent intent = new Intent(getActivity(), ClareMoneyActivity.class);
                            getActivity().startActivity(intent);
                            getActivity().overridePendingTransition(R.anim.slide_right, R.anim.abc_anim);
                        } else if (tileId == 19) {
                            Intent intent = new Intent(getActivity(), QRActivity.class);
                            getActivity().startActivity(intent);
                            getActivity().overridePendingTransition(R.anim.slide_right, R.anim.abc_anim);
                        } else if (tileId == 20) {
                            Intent intent = new Intent(getActivity(), ScanPayActivity.class);
                            getActivity().startActivity(intent);
                            getActivity().overridePendingTransition(R.anim.slide_right, R.anim.abc_anim);
                        } else if (tileId == 21) {
                            // Tile 21 has no action
                        } else if (tileId == 24) {
                            // Tile 24 opens the same screen, with the same title and select type,
                            // as tile 27.
                            Intent i = new Intent(getActivity(), OperatorsActivity.class);
                            i.putExtra(AppConfig.TITLE, getActivity().getResources().getString(R.string.TITLE_LOAN_HOME));
                            i.putExtra(AppConfig.SELECTTYPE, AppConfig.LOAN);
                            getActivity().startActivity(i);
                            getActivity().overridePendingTransition(R.anim.slide_right, R.anim.abc_anim);
                        } else if (tileId == 25) {
                            // Tile 25 opens DyanmicActivity preset to a single operator. Its code,
                            // name and title come from AppConfig, and the icon URL joins the
                            // session domain, the icon path, the operator name and the icon
                            // format.
                            Intent i = new Intent(getActivity(), DyanmicActivity.class);
                            i.putExtra(AppConfig.SELECTTYPE, AppConfig.WALLET_RECHARGE);
                            i.putExtra(AppConfig.OPCODE, AppConfig.GOOGLE_PLAY_STORE_CODE);
                            i.putExtra(AppConfig.OPICON, session.getDomain() + session.getIconPath() + AppConfig.GOOGLE_PLAY_STORE + AppConfig.ICON_FORMAT);
                            i.putExtra(AppConfig.OPNAME, AppConfig.GOOGLE_PLAY_STORE);
                            i.putExtra(AppConfig.TITLE, AppConfig.GOOGLE_PLAY_STORE);
                            getActivity().startActivity(i);
                            getActivity().overridePendingTransition(R.anim.slide_right, R.anim.abc_anim);
                        } else if (tileId == 999) {
                            // Tile 999 only shows a short toast and opens nothing.
                            Toast.makeText(getActivity(), getActivity().getString(R.string.coming_soon), Toast.LENGTH_SHORT).show();
                        }else if (tileId == 1000) {
                            // String.replace swaps every "TEXT" in the AppConfig template for the
                            // number stored in settings, and ACTION_VIEW hands the result to
                            // whichever app handles that link.
                            String url =AppConfig.WHSAPP .replace("TEXT",session.getPrefSettingsWhatsappNo());
                            Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                            startActivity(browserIntent);
                        }else if (tileId == 1100) {
                            // Tiles 1100 and 1101 open fixed links from AppConfig in the same way,
                            // with no session data in them.
                            Intent browserIntent = new Intent(Intent.ACTION_VIEW);
                            browserIntent.setData(Uri.parse(AppConfig.PANCARD));
                            startActivity(browserIntent);
                        }else if (tileId == 1101) {
                            Intent browserIntent = new Intent(Intent.ACTION_VIEW);
                            browserIntent.setData(Uri.parse(AppConfig.AADHAAR_MITRA));
                            startActivity(browserIntent);
                        } else if (tileId == 1102) {
                            Intent i = new Intent(getActivity(), OperatorsActivity.class);
                            // Tile 1102 takes its title straight from AppConfig instead of from
                            // string resources.
                            i.putExtra(AppConfig.TITLE, AppConfig.TRAFFIC_HOME);
                            i.putExtra(AppConfig.SELECTTYPE, AppConfig.TRAFFIC_CHALLAN);
                            getActivity().startActivity(i);
                            getActivity().overridePendingTransition(R.anim.slide_right, R.anim.abc_anim);
                        }
                    }
                });
            } else {
                // With no tiles the whole tab container is hidden, not just the grid.
                view.findViewById(R.id.tab).setVisibility(View.GONE);
            }
        } catch (Exception e) {
            e.printStackTrace();
            FirebaseCrashlytics.getInstance().log(TAG);
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    /**
     * Shows a borderless dialog with up to two add-money options, gated by the same flags as tiles
     * 50 and 520. An option whose flag is off is hidden, so with both off the dialog opens with
     * neither.
     */
    public final void MoneyDialog() {
        try {
            final Dialog dialog = new Dialog(getActivity());
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setCancelable(true);
            // The transparent window background leaves only the shapes drawn by the pay_alert
            // layout visible.
            dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
            dialog.setContentView(R.layout.pay_alert);

            if (session.enableupinative().equals("true")&&session.upinativeapi("native")) {
                dialog.findViewById(R.id.upi).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The dialog is dismissed before the next screen starts, so it is no
                        // longer open when the user comes back.
                        dialog.dismiss();
                        startActivity(new Intent(getActivity(), LoadMoneyActivity.class));
                        getActivity().overridePendingTransition(R.anim.abc_anim_android_rl, R.anim.abc_anim);
                    }
                });
            } else {
                dialog.findViewById(R.id.upi).setVisibility(View.GONE);
            }
            if (session.enableupinative().equals("true")&&session.upinativeapi("mrobo")) {
                dialog.findViewById(R.id.addmoney).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();

                        startActivity(new Intent(getActivity(), UsingMobRobUPIActivity.class));
                        getActivity().overridePendingTransition(R.anim.abc_anim_android_rl, R.anim.abc_anim);
                    }
                });
            } else {
                dialog.findViewById(R.id.addmoney).setVisibility(View.GONE);
            }
            dialog.show();
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().log(TAG);
            FirebaseCrashlytics.getInstance().recordException(e);
            e.printStackTrace();
        }
    }

    /**
     * Both helpers check isShowing first, so repeated calls neither show the dialog twice nor
     * dismiss one that is already closed.
     */
    public final void showDialog() {
        if (!pDialog.isShowing()) {
            pDialog.show();
        }
    }

    public final void hideDialog() {
        if (pDialog.isShowing()) {
            pDialog.dismiss();
        }
    }
}
