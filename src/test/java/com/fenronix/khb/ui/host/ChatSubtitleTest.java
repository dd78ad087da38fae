package com.fenronix.khb.ui.host;

import android.media.AudioManager;
import android.support.v4.app.DialogFragment;
import android.view.View;
import android.widget.TextView;

import com.fenronix.khb.R;
import com.fenronix.khb.Room;
import com.fenronix.translate.microsoft.ISpeechHelper;
import com.fenronix.xview.utils.AppDataUtils;
import com.fenronix.xview.utils.SPUtil;
import com.microsoft.cognitiveservices.speechrecognition.RecognitionResult;
import com.microsoft.cognitiveservices.speechrecognition.RecognitionStatus;
import com.microsoft.cognitiveservices.speechrecognition.RecognizedPhrase;
import com.ralnoren.khb.AppTest;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * The speaker button's switch of the speakerphone, and translated subtitles of recognised speech
 * with the translation switch on.
 */
@RunWith(RobolectricTestRunner.class)
public class ChatSubtitleTest {

    @After
    public void leave() {
        Room.closeAll();
        AppDataUtils.SWICH_TRANSLATE = false;
    }

    @Test
    public void speakerButtonSwitchesTheSpeakerphone() {
        KhbActivity activity = Room.enter(1201, "Alice", 39000021L, "1234").get();
        AudioManager audio = activity.getSystemService(AudioManager.class);
        activity.findViewById(R.id.id_louder_switch_text).performClick();
        assertTrue(audio.isSpeakerphoneOn());
        activity.findViewById(R.id.id_louder_switch).performClick();
        assertFalse(audio.isSpeakerphoneOn());
    }

    @Test
    public void recognisedSpeechIsTranslatedIntoTheSubtitle() {
        AppTest.backend().translator.learn("en", "Good morning", "zh", "早上好");
        AppDataUtils.SWICH_TRANSLATE = true;
        KhbActivity activity = Room.enter(1201, "Alice", 39000022L, "1234").get();
        DialogFragment settings = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag(BaseKhbActivity.class.toString());
        View dialog = settings.getView();
        dialog.findViewById(R.id.rb_the_meeting_sounds_machine).performClick();
        dialog.findViewById(R.id.rb_select_the_languages_e).performClick();
        assertEquals(1, SPUtil.getMultiLanguageSound(activity));
        assertEquals(1, SPUtil.getMultiLanguages(activity));

        // the cloud recogniser hears an English phrase
        RecognizedPhrase phrase = new RecognizedPhrase();
        phrase.DisplayText = "Good morning";
        RecognitionResult result = new RecognitionResult();
        result.RecognitionStatus = RecognitionStatus.RecognitionSuccess;
        result.Results = new RecognizedPhrase[]{phrase};
        ISpeechHelper.getInstance().getISpeechSettings().getiSpeechRecognitionServerEvents().onFinalResponseReceived(result);
        TextView english = activity.findViewById(R.id.ll_single_line_subtitle).findViewById(R.id.mtv_single_line_subtitle_english);
        AppTest.await(() -> "早上好".contentEquals(english.getText()));

        dialog.findViewById(R.id.sc_multilingual_subtitle).performClick();
        AppTest.await(() -> !SPUtil.getMultiLanguageSubtitleSwitch(activity));
        assertEquals(View.GONE, ((View) activity.findViewById(R.id.ll_single_line_subtitle).getParent()).getVisibility());
    }
}
