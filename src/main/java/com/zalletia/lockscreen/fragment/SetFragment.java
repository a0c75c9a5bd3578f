/*
 * Shows the lock-screen settings: four switches mirror boolean preferences and write each change
 * back at once. The notification switch also starts LockerService with an isStop extra. Text items
 * share the app, open its store page, compose a feedback email, or open the password and
 * initial-setup activities. Views are bound in onCreateView and unbound in onDestroyView through
 * the stored Unbinder.
 */
package com.zalletia.lockscreen.fragment;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Browser;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.zalletia.lockscreen.R;
import com.zalletia.lockscreen.app.AppSpContact;
import com.zalletia.lockscreen.base.BaseFragment;
import com.zalletia.lockscreen.service.LockerService;
import com.zalletia.lockscreen.ui.LockSetActivity;
import com.zalletia.lockscreen.ui.PasswordEntryActivity;

import org.jraf.android.backport.switchwidget.Switch;

/**
 * this is lock screen setting
 */

public class SetFragment extends BaseFragment {


    @BindView(R.id.sh_open_lock)
    Switch mShOpenLock;
    @BindView(R.id.sh_open_lock_notification)
    Switch mShOpenLockNotification;
    @BindView(R.id.sh_open_audio)
    Switch mShOpenAudio;
    @BindView(R.id.sh_open_vibration)
    Switch mShOpenVibration;

    /**
     * Set in onCreateView and used in onDestroyView; each view creation gets its own instance.
     */
    Unbinder unbinder;

    public SetFragment() {

    }


    public static SetFragment newInstance() {
        return new SetFragment();
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Log.d(TAG, "-->onCreate");
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        Log.d(TAG, "-->onActivityCreated");
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        Log.d(TAG, "-->onCreateView");

        // Inflated with a null parent, so layout parameters from a container are not applied to
        // the root view.
        View rootView = inflater.inflate(R.layout.fragment_set, null, false);
        unbinder = ButterKnife.bind(this, rootView);
        return rootView;
    }


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Log.d(TAG, "-->onViewCreated");
        setUpViewComponent();

    }

    private void setUpViewComponent() {

        // Switches are set from preferences before any listeners are attached, so this initial
        // setChecked neither writes preferences back nor starts the service.
        updateSwitchStatus();
        setUpSwitchListener();
    }

    private void setUpSwitchListener() {
        mShOpenLock.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {

                // Each switch stores its state under its own key as soon as it changes.
                mSharedPreferencesHelper.putBoolean(AppSpContact.IS_OPEN_SCREEN, b);
            }
        });
        mShOpenLockNotification.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {

                mSharedPreferencesHelper.putBoolean(AppSpContact.IS_OPEN_SCREEN_NOTIFICATION, b);
                // isStop is the inverse of the switch, so turning it off sends true. The service
                // is started in both cases, so it receives the extra either way.
                Intent service = new Intent(getActivity(), LockerService.class);
                service.putExtra("isStop", !b);
                // From Android O on, starting a service this way goes through
                // startForegroundService; earlier versions use startService.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    getActivity().startForegroundService(service);
                }else{
                    getActivity().startService(service);
                }
            }
        });
        mShOpenAudio.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {

                mSharedPreferencesHelper.putBoolean(AppSpContact.IS_OPEN_SCREEN_AUDIO, b);
            }
        });
        mShOpenVibration.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {

                mSharedPreferencesHelper.putBoolean(AppSpContact.IS_OPEN_SCREEN_VIBRATION, b);
            }
        });
    }

    private void updateSwitchStatus() {
        // Defaults when nothing is stored: the lock screen is on, and notification, audio and
        // vibration are off.
        mShOpenLock.setChecked(mSharedPreferencesHelper.getBoolean(AppSpContact.IS_OPEN_SCREEN, true));
        mShOpenLockNotification.setChecked(mSharedPreferencesHelper.getBoolean(AppSpContact.IS_OPEN_SCREEN_NOTIFICATION, false));
        mShOpenAudio.setChecked(mSharedPreferencesHelper.getBoolean(AppSpContact.IS_OPEN_SCREEN_AUDIO, false));
        mShOpenVibration.setChecked(mSharedPreferencesHelper.getBoolean(AppSpContact.IS_OPEN_SCREEN_VIBRATION, false));
    }

    @OnClick(R.id.tv_check_update)
    void onShareApp() {
        // The shared text embeds the app name and the package name. Any failure while sending is
        // only printed.
        try {
            String shareMessageContent = "The app of " + getActivity().getString(R.string.app_name) +
                    "  Is a beautiful and clean lockscreen.Recommend it to you, enjoy it. http://market.android.com/details?id=" + getActivity().getApplication().getPackageName();
            Browser.sendString(getActivity(), shareMessageContent);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @OnClick(R.id.tv_tell_phone)
    void onRateApp() {


        try {
            // Opens the store listing through the market scheme. When no app handles it, the
            // exception is caught and a toast is shown instead.
            Uri uri = Uri.parse("market://details?id=" + getActivity().getPackageName());
            startActivity(new Intent(Intent.ACTION_VIEW, uri));

        } catch (Exception e) {

            Toast.makeText(getActivity(), "can't rate in the moment,please try again later",Toast.LENGTH_LONG).show();
        }
    }

    @OnClick(R.id.tv_feedback)
    void onFeedBack() {
        Intent i = new Intent(Intent.ACTION_SEND);
        // The message/rfc822 type limits the chooser to apps that handle mail. The recipient,
        // subject and body are prefilled.
        i.setType("message/rfc822");
        i.putExtra(Intent.EXTRA_EMAIL, new String[]{"feedback@lockscreen.example"});
        i.putExtra(Intent.EXTRA_SUBJECT, "your issue");
        i.putExtra(Intent.EXTRA_TEXT, "body goes here");
        startActivity(Intent.createChooser(i, "Select email application."));
    }

    @OnClick(R.id.tv_remember_pwd)
    void onRememberPassword() {
        // Both this item and the initial-setup item below open another activity with no extras and
        // no expected result.
        startActivity(new Intent(getActivity(), PasswordEntryActivity.class));
    }

    @OnClick(R.id.tv_init_set)
    void onInitSet() {
        startActivity(new Intent(getActivity(), LockSetActivity.class));
    }


    @Override
    public void onDestroyView() {
        Log.d(TAG, "-->onDestroyView");
        super.onDestroyView();
        // This is called once for each view creation, so unbind runs once; it throws if the
        // bindings are already cleared.
        unbinder.unbind();
    }

}
