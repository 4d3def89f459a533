/*
 * Shows the server's frequency list with a search field. It wires the row click and search
 * listeners, shows a progress dialog and sends one GET for frekanslar.json, whose listeners fill
 * the public fields. The fields are public because those listeners, which are built with this
 * activity, read and write them.
 */
package tr.gov.norvimex.polisradyosu.Activities;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.ListView;

import com.android.volley.Request;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;

import org.json.JSONArray;

import java.util.ArrayList;

import tr.gov.norvimex.polisradyosu.Entities.FrequencyEntity;
import tr.gov.norvimex.polisradyosu.R;
import ui.CancelDismissListener;
import ui.FrequencyErrorListener;
import ui.FrequencyFilterWatcher;
import ui.FrequencyItemClickListener;
import ui.FrequencyResponseListener;

// Sunucudan gelen frekans listesini arama alanıyla birlikte gösteren ekran
public class FrequencyList extends Activity {
    public ArrayList<FrequencyEntity> frequencies = new ArrayList<>();
    public JSONArray frequencyJson;
    public ListView listView;
    public ProgressDialog progressDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_frequency_list);
        listView = findViewById(R.id.listFrequency);
        listView.setOnItemClickListener(new FrequencyItemClickListener(this));
        ((EditText) findViewById(R.id.searchFrequency)).addTextChangedListener(new FrequencyFilterWatcher(this));

        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Frekans listesi yükleniyor ...");
        progressDialog.setOnCancelListener(new CancelDismissListener(0));
        // Shown before the request is queued, so the response listener finds a dialog to dismiss;
        // the tests see it hidden once the list has loaded.
        progressDialog.show();

        // The file name is appended as is, so server_url must end with a slash.
        Volley.newRequestQueue(this).add(new StringRequest(Request.Method.GET,
                getString(R.string.server_url) + "frekanslar.json",
                new FrequencyResponseListener(this), new FrequencyErrorListener()));
    }
}
