/*
 * Opens the Messages tab for user 2 and checks the list's item count and the text of its first
 * row.
 */
package com.oblarix.android.web;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.recyclerview.widget.RecyclerView;

import com.oblarix.android.AppTestCase;
import com.oblarix.android.R;
import com.oblarix.android.activity.MainActivity;

import org.junit.Test;

/** J55: the Messages tab lists its rows. */
public class MessagesTest extends AppTestCase {

    @Test
    public void theMessagesTabShowsItsRows() {
        signIn(2, 70);
        MainActivity main = WebPagesTest.mainOn(R.id.redio_message);
        RecyclerView list = main.findViewById(R.id.message_recycler);
        idleUntil(() -> list.getChildCount() > 0);
        // The adapter count is used because only the rows laid out on screen are children of the
        // list.
        assertEquals(10, list.getAdapter().getItemCount());
        assertTrue(screenText(list.getChildAt(0)).contains("张三\n10:30\n哈哈哈哈哈哈"));
    }
}
