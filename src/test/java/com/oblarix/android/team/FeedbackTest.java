/*
 * Checks the help screen's feedback submit against the backend store: a picked screenshot replaces
 * the add image, the typed text is sent with the signed-in uid, and an empty text leaves the
 * screen open with nothing stored.
 */
package com.oblarix.android.team;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.widget.EditText;
import android.widget.ImageView;

import com.google.gson.JsonObject;
import com.oblarix.android.R;
import com.oblarix.android.activity.mine.HelpActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import backend.Store;

/** Help and feedback: the text goes to the feedback route; an empty one is refused. */
public class FeedbackTest extends TeamCase {

    private HelpActivity help() {
        signIn(2, 70);
        return open(HelpActivity.class);
    }

    @Test
    public void feedbackIsSent() throws Exception {
        HelpActivity help = help();
        ImageView picture = help.findViewById(R.id.help_and_feedback_rv);
        // The placeholder drawable is kept so the wait below can tell when the picked picture has
        // replaced it.
        Drawable add = picture.getDrawable();
        tap(picture);
        Intent picker = shadowOf(help).getNextStartedActivityForResult().intent;
        shadowOf(help).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture(help, "shot.png"))));
        idleUntil(() -> picture.getDrawable() != add);

        ((EditText) help.findViewById(R.id.help_and_feedback_et)).setText("希望能按行业筛选客户");
        // The toolbar's right action submits; the screen finishes once the feedback is stored.
        tap(help.findViewById(R.id.toolbar_right));
        idleUntil(help::isFinishing);
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
        JsonObject sent = backend.store.table("feedback").get(0);
        assertEquals("希望能按行业筛选客户", Store.str(sent, "content"));
        assertEquals("2", Store.str(sent, "uid"));
    }

    @Test
    public void anEmptyFeedbackIsRefused() {
        HelpActivity help = help();
        tap(help.findViewById(R.id.toolbar_right));
        // settle lets posted work run, so the checks see the final state, not a request still
        // under way.
        settle();
        assertFalse(help.isFinishing());
        assertTrue(backend.store.table("feedback").isEmpty());
    }
}
