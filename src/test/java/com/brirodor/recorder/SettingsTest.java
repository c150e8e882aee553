/*
 * Tests the settings and privacy screens. Settings stores the chosen format, quality and cycle
 * play in the "recorder" preferences only when the intent's setting_changeable extra is true. The
 * main screen applies the new format and sample rate to RecordManager when it returns to the
 * front. The privacy page is checked for 53 laid-out paragraphs stacked from top to bottom.
 */
package com.brirodor.recorder;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;

import com.brirodor.recorder.utils.SPUtil;
import com.zlw.main.recorderlib.RecordManager;
import com.zlw.main.recorderlib.recorder.RecordConfig;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest {
    private SettingsActivity open(Intent fromMain) {
        // setClass points the intent at SettingsActivity and keeps its extras, so a test can pass
        // either the intent the main screen started or one built by hand.
        fromMain.setClass(Fixtures.app(), SettingsActivity.class);
        return Robolectric.buildActivity(SettingsActivity.class, fromMain).setup().get();
    }

    @Test
    public void chosenFormatAndQualityApplyOnReturnAndPrivacyOpens() throws Exception {
        Fixtures.grantAll();
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        Fixtures.waitOutDoubleClick();
        Fixtures.tap(main.get(), R.id.linear_setting);
        Intent toSettings = Fixtures.nextStarted();
        // With no take open, the main screen lets settings be changed.
        assertTrue(toSettings.getBooleanExtra("setting_changeable", false));
        // Main is paused and stopped as when settings covers it, so the resume further down goes
        // through the return path.
        main.pause().stop();

        SettingsActivity settings = open(toSettings);
        assertEquals("设置", ((TextView) settings.findViewById(R.id.title)).getText().toString());
        assertTrue(((RadioButton) settings.findViewById(R.id.mp3_rb)).isChecked());
        assertTrue(((RadioButton) settings.findViewById(R.id.medium_rb)).isChecked());
        Fixtures.tap(settings, R.id.wav_rb);
        Fixtures.tap(settings, R.id.low_rb);
        Fixtures.tap(settings, R.id.cycle_play_cb);
        SPUtil sp = new SPUtil(settings, "recorder");
        // Format and quality are stored as indexes: WAV is 1 and low quality is 2, where the
        // defaults are 0 (MP3) and 1 (medium).
        assertEquals(1, sp.getRecordTypeCount());
        assertEquals(2, sp.getRecordQualityCount());
        assertTrue(sp.isCyclePlay());

        Fixtures.tap(settings, R.id.privacy_tv);
        assertEquals(PrivacyActivity.class.getName(), Fixtures.nextStarted().getComponent().getClassName());
        Fixtures.tap(settings, R.id.back);
        assertTrue(settings.isFinishing());

        // Coming back applies the stored choices to the recorder (WAV at 8000 Hz) and clears the
        // refresh flag.
        main.restart().start().resume().postResume();
        RecordConfig config = RecordManager.getInstance().getRecordConfig();
        assertEquals(RecordConfig.RecordFormat.WAV, config.getFormat());
        assertEquals(8000, config.getSampleRate());
        assertFalse(sp.needFreshConfig());
    }

    @Test
    public void withATakeOpenNoSettingChanges() {
        // With false, as when a take is open, every tap below is refused with the same toast, and
        // the preferences keep their defaults.
        SettingsActivity settings = open(new Intent().putExtra("setting_changeable", false));
        Fixtures.tap(settings, R.id.wav_rb);
        Fixtures.tap(settings, R.id.high_rb);
        Fixtures.tap(settings, R.id.cycle_play_cb);
        assertEquals("正在录音，请先保存或放弃录音再修改设置哦~", ShadowToast.getTextOfLatestToast());
        assertTrue(((RadioButton) settings.findViewById(R.id.mp3_rb)).isChecked());
        assertFalse(((RadioButton) settings.findViewById(R.id.wav_rb)).isChecked());
        assertTrue(((RadioButton) settings.findViewById(R.id.medium_rb)).isChecked());
        SPUtil sp = new SPUtil(settings, "recorder");
        assertEquals(0, sp.getRecordTypeCount());
        assertEquals(1, sp.getRecordQualityCount());
        assertFalse(sp.isCyclePlay());
        assertFalse(sp.needFreshConfig());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void privacyPageLaysEveryParagraphBelowThePreviousOne() {
        // The test runs under native graphics so the text views get measured heights whose
        // positions can be compared.
        PrivacyActivity privacy = Robolectric.setupActivity(PrivacyActivity.class);
        assertEquals("隐私政策", ((TextView) privacy.findViewById(R.id.title)).getText().toString());
        ViewGroup content = privacy.findViewById(R.id.content_rl);
        assertEquals(53, content.getChildCount());
        for (int i = 1; i < content.getChildCount(); i++) {
            View above = content.getChildAt(i - 1);
            View view = content.getChildAt(i);
            // Each paragraph must have a height and start at or below the bottom of the one before
            // it, so no two overlap.
            assertTrue("paragraph " + i, view.getHeight() > 0 && view.getTop() >= above.getBottom());
        }
        Fixtures.tap(privacy, R.id.back);
        assertTrue(privacy.isFinishing());
    }
}
