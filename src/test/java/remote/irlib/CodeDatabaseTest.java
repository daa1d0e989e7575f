/*
 * Exercises the IR code database and the brand list UI under Robolectric. One test reads brand and
 * model lists, ranks captured timing strings against known formats, and serializes AC commands
 * from a key-table model and a state-table model into JSON. The other turns type 2 brand names
 * into SortModels lettered by pinyin, sorts them, and checks the SortAdapter's group headers. Both
 * reach the database through CodeDatabase.getInstance.
 */
package remote.irlib;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Application;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import vv.tool.tool.Md5Utils;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class CodeDatabaseTest {

    @Test
    public void listsBrandsAndModelsMatchesCodesAndBuildsAcCommands() {
        CodeDatabase db = CodeDatabase.getInstance(RuntimeEnvironment.getApplication());

        // Type 1 names come back in this exact order, Latin before Chinese; type 3 has no list, so
        // the call gives null rather than an empty array.
        assertArrayEquals(new String[]{"Daikin", "美的", "格力"}, db.getBrandNames(1));
        assertArrayEquals(new String[]{"TV_SONY_1", "TV_SONY_2"}, db.getModelList(2, "Sony"));
        assertNull(db.getBrandNames(3));

        // The TV format 204 pattern itself: all timing pairs, the count and every nibble agree.
        String remote = "03,20,06,40,09,60,03,20,06,40,09,60,03,20,06,40,09,60,03,20,06,40,09,60,"
                + "03,20,06,40,09,60,00,10,00,23";
        // Ranked candidates come as one string of CRLF-separated lines, here five; each line is a
        // format id, two dashes and a number, and the exact pattern of format 204 must come first.
        String[] ranked = db.matchRemoteCode(remote, 2).split("\r\n");
        assertEquals(5, ranked.length);
        assertEquals("204--3030", ranked[0]);
        assertEquals("203--340", ranked[1]);
        // The first format of the type is ranked too: format 201's own pattern comes first.
        remote = "00,64,00,C8,01,2C,00,64,00,C8,01,2C,00,64,00,C8,01,2C,00,64,00,C8,01,2C,"
                + "00,64,00,C8,01,2C,00,10,00,20";
        assertEquals("201--2990", db.matchRemoteCode(remote, 2).split("\r\n")[0]);

        // Key-table model: key 1 (mode) with mode 2 reads line 4 of its code file.
        SortInfo mode = new SortInfo();
        mode.total = 1;
        mode.position = 2;
        // The port argument is echoed back in the JSON, and the call is named c2d.sendmatch.
        JsonObject cmd = new JsonParser().parse(db.matchAndSerialize("AC_GREE_1", mode, "u1", "8000")).getAsJsonObject();
        assertEquals("c2d.sendmatch", cmd.get("name").getAsString());
        assertEquals("301323334320", cmd.get("password").getAsString());
        assertEquals("8000", cmd.get("port").getAsString());
        // The address is the MD5 hex of name, timestamp and user id joined by '|', recomputed from
        // the JSON's own timestamp so the check does not depend on the clock.
        assertEquals(Md5Utils.md5Hex("c2d.sendmatch|" + cmd.get("timestamp").getAsLong() + "|u1"),
                cmd.get("address").getAsString());

        // 3000-state model: power on, mode 2, temperature step 5, fan 3, swing 4 is line 2220.
        SortInfo state = new SortInfo();
        state.index = 1;
        state.position = 2;
        state.flags = 5;
        state.count = 3;
        state.first = 4;
        // User id and port are the same as in the key-table case; only the SortInfo fields differ.
        cmd = new JsonParser().parse(db.matchAndSerialize("AC_MIDEA_1", state, "u1", "8000")).getAsJsonObject();
        assertEquals("B24D010216030455", cmd.get("password").getAsString());

        // An unknown model name gives null instead of a command.
        assertNull(db.matchAndSerialize("NO_SUCH_MODEL", state, "u1", "8000"));
    }

    @Test
    public void brandListIsGroupedUnderPinyinInitials() {
        Context context = RuntimeEnvironment.getApplication();
        List<SortModel> brands = new ArrayList<>();
        // Each name's catalog letter is the first character of its uppercase pinyin, so Chinese
        // and Latin names share one A to Z grouping.
        for (String name : CodeDatabase.getInstance(context).getBrandNames(2)) {
            SortModel model = new SortModel();
            model.setName(name);
            model.setSortLetter(PinyinConverter.toUpperPinyin(name).substring(0, 1));
            brands.add(model);
        }
        Collections.sort(brands, new KeyComparator());
        SortAdapter adapter = new SortAdapter(context, brands);

        // Adapter rows follow the sorted order: row 0 opens group H with 海信, and row 3 is Sony,
        // whose catalog header is hidden as the second row of the S group.
        View first = adapter.getView(0, null, null);
        assertEquals("H", ((TextView) first.findViewById(R.id.catalog)).getText().toString());
        assertEquals("海信", ((TextView) first.findViewById(R.id.model)).getText().toString());
        View secondS = adapter.getView(3, null, null);
        assertEquals("Sony", ((TextView) secondS.findViewById(R.id.model)).getText().toString());
        assertEquals(View.GONE, secondS.findViewById(R.id.catalog).getVisibility());
    }
}
