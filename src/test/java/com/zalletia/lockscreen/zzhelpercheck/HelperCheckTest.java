package com.zalletia.lockscreen.zzhelpercheck;

import static org.junit.Assert.*;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.meg7.widget.SvgImageView;
import com.qq.e.ads.interstitial.AbstractInterstitialADListener;
import com.qq.e.ads.interstitial.InterstitialAD;
import com.qq.e.comm.util.AdError;
import com.zalletia.lockscreen.R;
import com.zalletia.lockscreen.adapter.LockViewPager;
import com.zalletia.lockscreen.adapter.PasswordEntryAdapter;
import com.zalletia.lockscreen.entity.*;
import com.zalletia.lockscreen.fragment.SetFragment;
import com.zalletia.lockscreen.ui.PasswordEntryActivity;
import com.zalletia.lockscreen.view.BarCodeView;
import com.zalletia.lockscreen.view.ClockTimeView;
import com.zalletia.lockscreen.view.NormalDayView;
import com.zalletia.lockscreen.view.TemperatureView;
import com.zalletia.lockscreen.view.lock.LockViewTwo;

import org.jraf.android.backport.switchwidget.Switch;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.GraphicsMode;

import java.util.ArrayList;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class HelperCheckTest {

    @Test
    public void entities() {
        BatteryTemperatureData b = new BatteryTemperatureData();
        b.getData();
        assertEquals("Battery", b.getBatteryMsg());
        assertEquals(13, b.getTemperatureFontColor());
        b.setTemperatureFontShadowRadius(7f);
        b.setTemperatureLineLength(40);
        b.saveData();
        BatteryTemperatureData b2 = new BatteryTemperatureData();
        b2.getData();
        assertEquals(7f, b2.getTemperatureFontShadowRadius(), 0);
        assertEquals(40, b2.getTemperatureLineLength());

        NegativeTimeData n = new NegativeTimeData();
        n.getData();
        n.setMsg("neg");
        n.saveData();
        PositiveTimeData p = new PositiveTimeData();
        p.getData();
        assertEquals("Days since", p.getMsg());
        NegativeTimeData n2 = new NegativeTimeData();
        n2.getData();
        assertEquals("neg", n2.getMsg());
        assertEquals("20301231", n2.getTime());

        LockScreenData l = new LockScreenData();
        l.getData();
        l.setFontName(2);
        l.saveData();
        l = new LockScreenData();
        l.getData();
        assertEquals(2, l.getFontName());
        MsgData m = new MsgData(); m.getData(); assertEquals("Have a nice day", m.getMsg());
        BarCodeData bc = new BarCodeData(); bc.getData(); assertEquals("1983-12-12", bc.getMsg());
    }

    @Test
    public void svgMask() throws Exception {
        Activity a = Robolectric.buildActivity(Activity.class).setup().get();
        SvgImageView v = new SvgImageView(a);
        v.setScaleType(ImageView.ScaleType.FIT_XY);
        v.setImageDrawable(new ColorDrawable(Color.RED));
        v.measure(View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY));
        v.layout(0, 0, 100, 100);
        Bitmap bm = Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888);
        v.draw(new Canvas(bm));
        assertEquals(Color.RED, bm.getPixel(2, 95));
        v.setSvgRawResourceId(R.raw.shape_heart);
        bm = Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888);
        v.draw(new Canvas(bm));
        assertEquals(Color.RED, bm.getPixel(50, 50));
        assertEquals(0, Color.alpha(bm.getPixel(2, 95)));
        // drawing cache as EditImageFragment uses it
        v.setDrawingCacheEnabled(true);
        Bitmap cache = v.getDrawingCache();
        assertNotNull(cache);
        assertEquals(Color.RED, cache.getPixel(50, 50));
        assertEquals(0, Color.alpha(cache.getPixel(2, 95)));
        v.setDrawingCacheEnabled(false);
    }

    @Test
    public void ad() {
        Activity a = Robolectric.buildActivity(Activity.class).setup().get();
        final boolean[] noAd = {false};
        InterstitialAD ad = new InterstitialAD(a, "x", "y");
        ad.setADListener(new AbstractInterstitialADListener() {
            @Override public void onADReceive() { fail(); }
            @Override public void onNoAD(AdError adError) { noAd[0] = true; }
        });
        ad.loadAD();
        ad.show();
        assertTrue(noAd[0]);
    }

    @Test
    public void viewsAndAdapters() {
        Activity a = Robolectric.buildActivity(Activity.class).setup().get();
        TemperatureView t = new TemperatureView(a);
        t.setElectricity("45%");
        t.setTemperature("31°C");
        assertEquals("45%", t.getTvElectricity().getText().toString());
        assertNotNull(t.getTvLine1().getLayoutParams());
        NormalDayView nd = new NormalDayView(a);
        assertNotNull(nd.getTvMsg()); assertNotNull(nd.getTimerView());
        assertNotNull(new ClockTimeView(a).getTvTime());
        assertNotNull(new BarCodeView(a).getTvBirthday());
        LockViewTwo two = new LockViewTwo(a);

        ViewPager vp = new ViewPager(a);
        a.setContentView(vp);
        ArrayList<View> pages = new ArrayList<>();
        pages.add(two); pages.add(new TextView(a));
        vp.setAdapter(new LockViewPager(pages));
        vp.measure(View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY));
        vp.layout(0, 0, 400, 400);
        assertEquals(2, vp.getAdapter().getCount());
        assertSame(vp, two.getParent());

        PasswordEntryAdapter pa = new PasswordEntryAdapter(a);
        pa.setDataList(new ArrayList<>(Arrays.asList(a.getResources().getStringArray(R.array.password_entry_input))));
        assertEquals(12, pa.getCount());
        assertEquals("0", pa.getItem(10));
        assertEquals("0", ((TextView) pa.getView(10, null, vp)).getText().toString());
    }

    @Test
    public void setFragmentBinding() {
        FragmentActivity a = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        a.getSupportFragmentManager().beginTransaction().add(android.R.id.content, SetFragment.newInstance()).commitNow();
        Switch sw = (Switch) a.findViewById(R.id.sh_open_vibration);
        sw.setChecked(true);
        assertTrue(com.zalletia.lockscreen.utils.SharedPreferencesHelper.getInstance().getBoolean("isOpenScreenVibration"));
        a.findViewById(R.id.tv_remember_pwd).performClick();
        Intent next = Shadows.shadowOf(a).getNextStartedActivity();
        assertEquals(PasswordEntryActivity.class.getName(), next.getComponent().getClassName());
    }
}
