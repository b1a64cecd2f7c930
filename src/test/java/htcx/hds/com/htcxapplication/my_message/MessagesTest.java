/*
 * Walks the message screens, which are all My_message instances chosen by their intents. The path
 * runs from the menu opened with message_01 set to 1, to the action-message list reached from it,
 * to the detail reached by tapping a list row.
 */
package htcx.hds.com.htcxapplication.my_message;

import android.content.Intent;
import android.widget.ListView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import htcx.hds.com.htcxapplication.AppTest;
import htcx.hds.com.htcxapplication.R;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class MessagesTest extends AppTest {

    /** Messages menu -> action messages (2) -> event detail (5); back rows close. */
    @Test
    public void messagesLeadToTheEventDetail() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), My_message.class).putExtra("message_01", 1);
        My_message menu = Robolectric.buildActivity(My_message.class, intent).setup().get();
        click(menu, R.id.action_message);
        My_message actions = next(menu, My_message.class);
        ListView list = (ListView) actions.findViewById(R.id.action_message_listview);
        assertEquals(5, list.getCount());
        // Clicks row 2 with a freshly built row view; both position and id are 2.
        list.performItemClick(list.getAdapter().getView(2, null, list), 2, 2);
        My_message detail = next(actions, My_message.class);
        assertTrue(detail.findViewById(R.id.content_).isShown());
        // Closes the three screens innermost first, each through its car_back view.
        for (My_message screen : new My_message[]{detail, actions, menu}) {
            click(screen, R.id.car_back);
            assertTrue(screen.isFinishing());
        }
    }
}
