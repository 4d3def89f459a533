/*
 * Drives the frequency list screen through the real app under Robolectric, with the local server
 * answering frekanslar.json with three entries, the middle one lacking its frequency. Each test
 * opens the screen from the main screen's frequency button and waits for the list adapter. The
 * tests then check loading, the offline alert, search and the row dialog.
 */
package tr.gov.norvimex.polisradyosu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.widget.EditText;
import android.widget.ListAdapter;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import tr.gov.norvimex.polisradyosu.Activities.FrequencyList;
import tr.gov.norvimex.polisradyosu.Activities.MainActivity;
import tr.gov.norvimex.polisradyosu.Entities.FrequencyEntity;

@RunWith(RobolectricTestRunner.class)
public class FrequencyListTest {
    @Before
    public void serve() throws Exception {
        Host.startServer();
        Host.answers.clear();
        // This answer replaces any stub file of the same name for this test; the clear above drops
        // answers left by other test classes.
        Host.answers.put("frekanslar.json", "[{\"name\": \"ADANA\", \"frequency\": \"101.2\"}, {\"name\": \"BOZUK\"},"
                + " {\"name\": \"ANKARA\", \"frequency\": \"104.0\"}]");
    }

    private static FrequencyList open() throws Exception {
        MainActivity main = Host.launch().get();
        main.findViewById(R.id.frequencyButton).performClick();
        // Under Robolectric the started activity is only an intent, so Host.start builds and sets
        // it up.
        FrequencyList list = Host.<FrequencyList>start(shadowOf(main).getNextStartedActivity()).get();
        assertTrue(ShadowDialog.getShownDialogs().contains(list.progressDialog));
        // Waits for the response listener to set the adapter; after five seconds it returns anyway
        // and the asserts then fail.
        Host.waitFor(() -> list.listView.getAdapter() != null);
        return list;
    }

    private static String names(ListAdapter adapter) {
        StringBuilder names = new StringBuilder();
        for (int i = 0; i < adapter.getCount(); i++)
            names.append(((FrequencyEntity) adapter.getItem(i)).getName()).append(' ');
        return names.toString().trim();
    }

    @Test
    public void frequencyListLoadsBehindProgressDialogWithoutBadEntries() throws Exception {
        FrequencyList list = open();
        // The middle entry has no frequency, so it must not become a row.
        assertEquals("ADANA ANKARA", names(list.listView.getAdapter()));
        assertFalse(list.progressDialog.isShowing());
    }

    @Test
    public void frequencyButtonAlertsWhenOffline() throws Exception {
        MainActivity main = Host.launch().get();
        // With no active network the frequency button must show the Uyarı alert instead of
        // starting the list screen.
        shadowOf(main.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
        main.findViewById(R.id.frequencyButton).performClick();
        assertNull(shadowOf(main).getNextStartedActivity());
        assertEquals("Uyarı", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString());
    }

    @Test
    public void searchMatchesNameOrFrequency() throws Exception {
        FrequencyList list = open();
        EditText search = list.findViewById(R.id.searchFrequency);
        // Example: ank matches ANKARA although the name is upper case, 101 matches ADANA by its
        // 101.2 frequency, and an empty text brings back both rows.
        search.setText("ank");
        assertEquals("ANKARA", names(list.listView.getAdapter()));
        search.setText("101");
        assertEquals("ADANA", names(list.listView.getAdapter()));
        search.setText("");
        assertEquals("ADANA ANKARA", names(list.listView.getAdapter()));
    }

    @Test
    public void tappedRowShowsItsEntryAfterSearch() throws Exception {
        FrequencyList list = open();
        ((EditText) list.findViewById(R.id.searchFrequency)).setText("ANK");
        // Position 0 of the filtered list is ANKARA, not ADANA, so the dialog shows the row the
        // user sees only if the click listener reads the filtered adapter.
        list.listView.performItemClick(null, 0, 0);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("ANKARA", shadowOf(dialog).getTitle().toString());
        assertEquals("104.0", shadowOf(dialog).getMessage().toString());
        dialog.getButton(AlertDialog.BUTTON_NEUTRAL).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
    }
}
