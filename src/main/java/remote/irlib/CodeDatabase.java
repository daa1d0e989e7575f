/*
 * Loads an infrared code catalogue from a bundled SQLite database into in-memory lists, unpacks
 * zipped per-device code files to external storage, then answers lookups from those. getInstance
 * builds one shared instance. Its constructor copies the raw-resource database into the app's
 * database directory if the file is absent, reads the device, model, brands and formats tables,
 * closes the database and extracts the code files. After that, every query works only on the lists
 * and files. Brand and model-list lookups read the lists. matchRemoteCode scores a comma-separated
 * hex byte list against each format's reference list and ranks the formats. matchAndSerialize
 * picks a line from a model's code file, fills it into its format template and wraps the result as
 * JSON. If the database cannot be opened, the lists stay null and the brand, model-list and match
 * methods return null.
 */
package remote.irlib;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Environment;
import android.text.TextUtils;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.LineNumberReader;
import java.io.OutputStream;
import java.util.ArrayList;

import vv.irlib.data.DeviceInfo;
import vv.tool.tool.Md5Utils;
import vv.tool.tool.ZipUtil;

public class CodeDatabase {
    /**
     * Open only while init runs. closeDatabase closes it but leaves the reference set, so later
     * code must use the cached lists rather than query.
     */
    private SQLiteDatabase db;
    private Context context;
    /**
     * Table contents cached by loadTables. Each stays null when the database failed to open, and
     * the brand, model-list and match methods then return null.
     */
    private ArrayList<Device> devices;
    private ArrayList<Model> models;
    private ArrayList<Brand> brands;
    private ArrayList<Format> formats;
    /**
     * Created by the first getInstance call. The Context passed then is kept, and Contexts passed
     * to later calls are ignored.
     */
    private static CodeDatabase instance = null;
    /**
     * Used only as the copy buffer size in openDatabase, not as a size limit: a larger resource is
     * simply copied over several reads.
     */
    private final int MAX_FILE_SIZE = 400000;

    /**
     * Code files live under <external storage>/p2pview_codes/ircodes/<type
     * name>/codes/<keyfile>.txt. The zip is copied beside that folder as ircodes.zip.
     */
    public final static String CODES_FOLDER = "p2pview_codes";
    public final static String IRCODES_FOLDER = "ircodes";
    /**
     * Set by the constructor, so both stay empty until the first instance is built.
     */
    public static String dataDir = "";
    public static String packageName = "";
    public final static String DB_NAME = "ir.db";

    /**
     * Package-private, so callers go through getInstance. All loading, copying and unzipping run
     * here on the calling thread before the constructor returns.
     */
    CodeDatabase(Context context) {
        this.context = context;

        packageName = this.context.getPackageName();
        // The app's databases directory, "/data/data/<package>/databases" on a device.
        dataDir = this.context.getDatabasePath(DB_NAME).getParent();

        init();
    }

    /**
     * Synchronized so that two threads racing on first use build only one instance.
     */
    public synchronized static CodeDatabase getInstance(Context context) {
        if (instance == null) {
            instance = new CodeDatabase(context);
        }
        return instance;
    }

    /**
     * Order matters: the tables must be read before closeDatabase. Extraction runs even when the
     * database failed to open. An IOException from extraction is printed and swallowed, so
     * construction still succeeds without the code files.
     */
    private void init() {
        // open database
        db = openDatabase(dataDir + "/" + DB_NAME);

        // read tables from database
        loadTables();

        // close database
        closeDatabase();

        // extract codes to external storage
        try {
            extractCodes();
        } catch (IOException e) {
            e.printStackTrace();
        }

    }

    /**
     * Copies the bundled raw resource ir to filePath on first run, then opens the file. Returns
     * null if the copy throws an IOException.
     */
    private SQLiteDatabase openDatabase(String filePath) {
        SQLiteDatabase db = null;
        // copy the bundled database from the raw resource if it is missing
        try {
            File file = new File(filePath);
            if (!file.exists()) {
                // On a fresh install the databases directory may not exist yet, so it is created
                // before the copy.
                file.getParentFile().mkdirs();
                InputStream is = this.context.getResources().openRawResource(
                        R.raw.ir);
                OutputStream os = null;
                // Set only after a complete copy and close. Otherwise the finally block deletes
                // the file, so an interrupted first run leaves no truncated database to open next
                // time.
                boolean copied = false;
                try {
                    os = new FileOutputStream(filePath);
                    byte[] buffer = new byte[MAX_FILE_SIZE];// 定义一个缓冲区
                    int length;
                    while ((length = is.read(buffer)) > 0) {
                        os.write(buffer, 0, length);
                        // 将缓冲区的数据写入指定目录下的文件。
                    }
                    os.close(); // 不要忘了关闭文件流。
                    // Cleared so the finally block does not close the same stream a second time.
                    os = null;
                    copied = true;
                } finally {
                    if (os != null) {
                        try {
                            os.close();
                        } catch (IOException ignored) {
                        }
                    }
                    try {
                        is.close();
                    } catch (IOException ignored) {
                    }
                    if (!copied) {
                        file.delete();
                    }
                }
            }
            db = SQLiteDatabase.openOrCreateDatabase(filePath, null);
        } catch (FileNotFoundException e) {
            Log.e("Database", "File not found");
            e.printStackTrace();
        } catch (IOException e) {
            Log.e("Database", "IO exception");
            e.printStackTrace();
        }
        return db;
    }
    /**
     * Returns line number position, counting from 1, or null when the file is shorter. Position 0
     * or below also gives null, because i starts at 1 and never matches. For example, position 3
     * returns the text of the third readLine call. A new reader is opened and closed on every
     * call.
     */
    private String readLine(String filePath, int position) throws IOException {
        File file;
        FileReader fr;
        LineNumberReader reader;

        file = new File(filePath);
        fr = new FileReader(file);
        reader = new LineNumberReader(fr);

        try {
            String line = "";
            int i = 0;
            while (line != null) {
                i++;
                line = reader.readLine();
                if (i == position) {
                    return line;
                }
            }
        } finally {
            reader.close();
            fr.close();
        }
        return null;
    }

    private void closeDatabase() {
        if (db != null)
            db.close();
    }

    /**
     * For example, typeID 2 with keyfile k gives <ext>/p2pview_codes/ircodes/TV/codes/k.txt. The
     * keyfile comes from the model table's m_keyfile column.
     */
    private String getCodeFilePath(int typeID, String keyfile) throws IOException {
        String rootPath = ensureExternalDir(CODES_FOLDER);
        return rootPath + "/" + IRCODES_FOLDER + "/" + getTypeName(typeID)
                + "/codes/" + keyfile + ".txt";
    }

    /**
     * Returns the absolute path of the named folder under the external storage root. mkdirs
     * returns false when the folder already exists, so an existing folder yields the same path.
     */
    private String ensureExternalDir(String path) throws IOException {

        File dir = new File(Environment.getExternalStorageDirectory(), path);
        if (!dir.mkdirs()) {
            dir.createNewFile();
        }
        return dir.getAbsolutePath();
    }

    /**
     * Skips loading when openDatabase returned null, leaving all four lists null.
     */
    private void loadTables() {
        if (db == null)
            return;

        devices = loadDevices();
        models = loadModels();
        brands = loadBrands();
        formats = loadFormats();

    }
    /**
     * Returns one row {fid as text, matchs} per format of the given device type whose matchs is
     * non-empty. Gives null when formats were never loaded and an empty array when no format
     * qualifies.
     */
    private  String[][] getFormatsByType(int type) {
        if(formats == null)
            return null;

        ArrayList<Format> targets = new ArrayList<Format>();
        for (int i = 0; i < formats.size(); i++) {
            if (formats.get(i).deviceId == type) {
                if(!TextUtils.isEmpty(formats.get(i).matchs)){
                    targets.add(formats.get(i));
                }
            }
        }

        String[][] ret = new String[targets.size()][2];
        for(int i = 0; i < targets.size(); i++){
            int id = targets.get(i).fid;
            String matchs = targets.get(i).matchs;
            ret[i][0] = "" + id;
            ret[i][1] = matchs;
            Log.e("DEBUG", "fid   " + id + "      " + matchs);
        }

        return ret;

    }
    /**
     * Reads every row of the device table. An empty table gives an empty list, because moveToFirst
     * returns false and the loop body never runs.
     */
    private ArrayList<Device> loadDevices() {
        if (db == null)
            return null;
        Cursor c = db.query("device", null, null, null, null, null, null);
        if (c != null) {
            int size = c.getCount();
            ArrayList<Device> devices = new ArrayList<Device>(size);
            if (c.moveToFirst()) {
                do {
                    // Passing values
                    String name = c.getString(c.getColumnIndex("device_name"));
                    String description = c.getString(c.getColumnIndex("description"));
                    int id = c.getInt(c.getColumnIndex("id"));
                    Log.e("DEBUG", "id   " + id  + "   name " + name + "     description " + description);
                    Device device = new Device();
                    device.id = id;
                    device.name = name;
                    device.description = description;

                    devices.add(device);
                } while (c.moveToNext());
            }
            c.close();

            return devices;
        }

        return null;
    }

    /**
     * Reads brandname, model_list and device_id from each row. Rows keep table order, which
     * getBrandNames then reverses.
     */
    private ArrayList<Brand> loadBrands() {
        if (db == null)
            return null;
        Cursor c = db.query("brands", null, null, null, null, null, null);
        if (c != null) {
            int size = c.getCount();
            ArrayList<Brand> brands = new ArrayList<Brand>(size);
            if (c.moveToFirst()) {
                do {

                    // Passing values
                    String brandName = c.getString(c.getColumnIndex("brandname"));
                    String modelList = c.getString(c.getColumnIndex("model_list"));
                    int deviceId = c.getInt(c.getColumnIndex("device_id"));

                    Brand brand = new Brand();
                    brand.name = brandName;
                    brand.deviceId = deviceId;
                    brand.modelList = modelList;

                    brands.add(brand);
                } while (c.moveToNext());
            }
            c.close();
            return brands;
        }

        return null;
    }

    /**
     * m_format_id is kept as text, and callers parse it with Integer.parseInt to find the format
     * with that fid. m_key_squency later selects how a line of the code file is chosen.
     */
    private ArrayList<Model> loadModels() {
        if (db == null)
            return null;
        Cursor c = db.query("model", null, null, null, null, null, null);
        if (c != null) {
            int size = c.getCount();
            ArrayList<Model> models = new ArrayList<Model>(size);
            if (c.moveToFirst()) {
                do {
                    int id = c.getInt(c.getColumnIndex("id"));
                    int deviceId = c.getInt(c.getColumnIndex("device_id"));
                    String code = c.getString(c.getColumnIndex("m_code"));
                    String formatId = c.getString(c.getColumnIndex("m_format_id"));
                    int keySequency = c.getInt(c
                            .getColumnIndex("m_key_squency"));
                    String keyfile = c.getString(c.getColumnIndex("m_keyfile"));
                    String label = c.getString(c.getColumnIndex("m_label"));
                    String searchString = c.getString(c
                            .getColumnIndex("m_search_string"));

                    Model model = new Model();
                    model.deviceId = deviceId;
                    model.code = code;
                    model.formatId = formatId;
                    model.keySquency = keySequency;
                    model.keyFile = keyfile;
                    model.label = label;
                    model.searchString = searchString;
                    models.add(model);

                } while (c.moveToNext());
            }
            c.close();

            return models;
        }
        return null;
    }

    /**
     * Models refer to the fid column, not id, through m_format_id, and matchRemoteCode reports fid
     * too.
     */
    private ArrayList<Format> loadFormats() {
        if (db == null)
            return null;
        Cursor c = db.query("formats", null, null, null, null, null, null);
        if (c != null) {
            int size = c.getCount();
            ArrayList<Format> formats = new ArrayList<Format>(size);
            if (c.moveToFirst()) {
                do {
                    // Passing values
                    int id = c.getInt(c.getColumnIndex("id"));
                    int deviceId = c.getInt(c.getColumnIndex("device_id"));
                    String c3rv = c.getString(c.getColumnIndex("c3rv"));
                    String formatName = c.getString(c.getColumnIndex("format_name"));
                    int fid = c.getInt(c.getColumnIndex("fid"));
                    String formatString = c.getString(c.getColumnIndex("format_string"));
                    String matchs = c.getString(c.getColumnIndex("matchs"));


                    Format format = new Format();
                    format.id = id;
                    format.deviceId = deviceId;
                    format.c3rv = c3rv;
                    format.fid = fid;
                    format.formatName = formatName;
                    format.formatString = formatString;
                    format.matchs = matchs;


                    formats.add(format);
                } while (c.moveToNext());
            }

            c.close();
            return formats;
        }

        return null;
    }

    /**
     * Copies assets/ircodes.zip to external storage and unzips it into the ircodes folder whenever
     * the zip or that folder is missing. When both exist nothing is done, so the files are
     * unpacked once and reused.
     */
    private void extractCodes() throws IOException {
        String path = CODES_FOLDER;
        String extPath = ensureExternalDir(path);
        String zippath = extPath + "/" + IRCODES_FOLDER + ".zip";
        String unzippath = extPath + "/" + IRCODES_FOLDER + "/";
        if (!fileExists(zippath) || !fileExists(unzippath)) {
            // The output stream is opened before the try, so a failure to create the zip throws
            // straight to init. The nested finally still closes the output if closing the input
            // throws.
            OutputStream os = new FileOutputStream(zippath);
            InputStream is = null;
            try {
                is = context.getAssets().open(
                        IRCODES_FOLDER + ".zip");
                byte[] buffer = new byte[1024];
                int length;
                while ((length = is.read(buffer)) > 0) {
                    os.write(buffer, 0, length);
                    // 将缓冲区的数据写入指定目录下的文件。
                }
                os.flush();
            } finally {
                try {
                    if (is != null)
                        is.close();
                } finally {
                    os.close(); // 不要忘了关闭文件流。
                }
            }
            Log.e("DEBUG", "拷贝codes.zip成功");
            // An unzip failure is only printed. The zip is already on disk, so a later start
            // repeats the work only if the ircodes folder is still absent.
            try {
                ZipUtil.unzip(zippath, unzippath);
            } catch (Exception e) {
                e.printStackTrace();
            }
            Log.e("DEBUG", "解压codes.zip成功");

        }

    }

    /**
     * Gives the folder name under ircodes for a device type: 1 AC, 2 TV, 3 STB, 4 DVD, 5 FAN, 6
     * ACL, 7 IPTV, 8 TYY. Any other value falls back to AC.
     */
    public String getTypeName(int type) {
        String typeName = "AC";
        switch (type) {
            case 1:
                typeName = "AC";
                break;
            case 2:
                typeName = "TV";
                break;
            case 3:
                typeName = "STB";
                break;
            case 4:
                typeName = "DVD";
                break;
            case 5:
                typeName = "FAN";
                break;
            case 6:
                typeName = "ACL";
                break;
            case 7:
                typeName = "IPTV";
                break;
            case 8:
                typeName = "TYY";
                break;
        }
        return typeName;
    }
    /**
     * Takes comma-separated hex entries. Both the input and each format's matchs must hold at
     * least 34 entries, since the scoring reads indices 0 to 33. Returns the five best-scored
     * formats as fid--score lines, or null when formats were not loaded.
     */
    public String matchRemoteCode(String remotecodes, int deviceType) {
        int getid = 0;

        // Room for up to 500 formats. Each used row holds {score, fid}.
        String[][] getIDRet = new String[500][2];
        String[] Remote = remotecodes.split(",");

        for (int i = 0; i < Remote.length; i++)
        {
            // Each entry must be valid hex and becomes decimal text, e.g. 1A becomes 26, so later
            // parseInt calls read plain decimal.
            Remote[i] = Integer.toString(Integer.parseInt(Remote[i], 16));
        }

        String[][] cursor = getFormatsByType(deviceType);
        if (cursor == null)
            return null;
        int count = cursor.length;
        int i = 0;
        for (i = 0; i < count; i++) {
            Log.e("DEBUG", "getID  " + cursor[i][1]);
            String[] match = cursor[i][1].split(",");
            for (int j = 0; j < match.length; j++)
            {
                match[j] = Integer.toString(Integer.parseInt(match[j], 16));
            }


            if (match[32].equals(Remote[32]) && match[33].equals(Remote[33]))
            {
                getid += 600;
            }

            // Entries 0 to 29 are read as 15 big-endian 16-bit values and compared in pairs. A
            // pair that is zero on both sides (for non-negative entries) adds 100 and ends the
            // comparison. Two nonzero values whose ratio is above 0.6 add 50: 1000 against 1500
            // gives 0.667 and scores, 500 against 1000 gives 0.5 and does not. A value that is
            // zero on one side only adds nothing.
            for (int j=0; j < 15; j++)
            {
                int nSum1 = Integer.parseInt(Remote[2*j])*256+Integer.parseInt(Remote[2*j+1]);
                int nSum2 = Integer.parseInt(match[2*j])*256 + Integer.parseInt(match[2*j+1]);
                if ((nSum1 + nSum2) == 0) {
                    getid += 100;
                    break;
                }
                else {
                    if (nSum1 !=0 && nSum2 != 0) {
                        float temp = (float)nSum1 / (float)nSum2;
                        if (temp > 1.0) {
                            temp = 1 / temp;
                        }

                        if (temp > 0.6) {
                            getid += 50;
                        }
                    }
                }
            }

            // nCnt is the 16-bit count from entries 32 and 33. For entries in 0 to 255 it equals
            // the format's count exactly when both entries match, so the 600 above and the 1000
            // here come together, 1600 in total.
            int nCnt = Integer.parseInt(Remote[32])*256+Integer.parseInt(Remote[33]);
            int nMatchSum = Integer.parseInt(match[32])*256 + Integer.parseInt(match[33]);

            if (nCnt == nMatchSum) {
                getid += 1000;
            }

            // From here nCnt is the smaller of the two counts and bounds the entry-by-entry
            // comparison below.
            nCnt = nCnt > nMatchSum ? nMatchSum : nCnt;

            // the first pair is always compared
            int j = 1, k = 1;
            // Compares entries from index 1 onward, one per pass, adding 20 for an equal high hex
            // digit and 20 for an equal low one. j steps by 2, so max(1, nCnt/2) entries are
            // compared. For example, a count of 8 compares entries 1 to 4, for at most 160 points.
            do
            {
                if (Integer.parseInt(Remote[k])/16 == Integer.parseInt(match[k])/16)
                {
                    getid +=20;
                }
                if (Integer.parseInt(Remote[k])%16 == Integer.parseInt(match[k])%16)
                {
                    getid +=20;
                }
                k++;
                j += 2;
            } while (nCnt > j);


            // The score is paired with the fid from getFormatsByType, so the sort below moves both
            // together.
            getIDRet[i][0] = String.valueOf(getid);
            getIDRet[i][1] = String.valueOf(cursor[i][0]);

            getid = 0;
        }

        int tempid=0;
        String tempFormat="";
        // Exchange sort, descending by score, over rows 0 to count-1.
        for (i=0; i<count-1;i++)
        {
            for (int j =i+1; j < count; j++)
            {
                if (Integer.parseInt(getIDRet[i][0]) < Integer.parseInt(getIDRet[j][0]))
                {
                    tempid = Integer.parseInt(getIDRet[i][0]);
                    getIDRet[i][0] = getIDRet[j][0];
                    getIDRet[j][0] = String.valueOf(tempid);

                    tempFormat = getIDRet[i][1];
                    getIDRet[i][1] = getIDRet[j][1];
                    getIDRet[j][1] = tempFormat;
                }
            }
        }

        String remote = new String();
        // Each line is "fid--score", joined with CRLF. Rows 0 to 4 are read, so at least five
        // formats are needed for real values.
        remote = getIDRet[0][1] + "--" + getIDRet[0][0] + "\r\n";
        remote += getIDRet[1][1] +"--" +getIDRet[1][0] + "\r\n";
        remote += getIDRet[2][1] +"--" + getIDRet[2][0] + "\r\n";
        remote += getIDRet[3][1] +"--" + getIDRet[3][0] +"\r\n";
        remote += getIDRet[4][1] +"--" +getIDRet[4][0] ;
        Log.e("abc", "getid rets = " + remote);

        // log the models belonging to the five best ranked formats
        for (i=0;i<formats.size();i++)
        {
            // Only formats of the requested type are checked against each of the five top fids.
            // isFid returns false for the null rows left when there are fewer than five formats,
            // so those rows are skipped rather than parsed.
            if (formats.get(i).deviceId == deviceType)
            {
                // For a top-ranked format, every model of the same type whose m_format_id equals
                // that fid is logged with its rank.
                if (isFid(getIDRet[0][1], formats.get(i).fid))
                    for(int j = 0; j < models.size(); j++){
                        if(models.get(j).deviceId != deviceType)
                            continue;
                        if (Integer.parseInt(models.get(j).formatId) == formats.get(i).fid){

                            Log.e("DEBUG", "label  1"+ models.get(j).label + "      " + models.get(j).searchString);
                        }
                    }
                if (isFid(getIDRet[1][1], formats.get(i).fid))
                    for(int j = 0; j < models.size(); j++){
                        if(models.get(j).deviceId != deviceType)
                            continue;
                        if (Integer.parseInt(models.get(j).formatId) == formats.get(i).fid){

                            Log.e("DEBUG", "label  2"+ models.get(j).label + "      " + models.get(j).searchString);
                        }
                    }
                if (isFid(getIDRet[2][1], formats.get(i).fid))
                    for(int j = 0; j < models.size(); j++){
                        if(models.get(j).deviceId != deviceType)
                            continue;
                        if (Integer.parseInt(models.get(j).formatId) == formats.get(i).fid){
                            Log.e("DEBUG", "label  3"+ models.get(j).label + "      " + models.get(j).searchString);
                        }
                    }
                if (isFid(getIDRet[3][1], formats.get(i).fid))
                    for(int j = 0; j < models.size(); j++){
                        if(models.get(j).deviceId != deviceType)
                            continue;
                        if (Integer.parseInt(models.get(j).formatId) == formats.get(i).fid){
                            Log.e("DEBUG", "label  4"+ models.get(j).label + "      " + models.get(j).searchString);
                        }
                    }
                if (isFid(getIDRet[4][1], formats.get(i).fid))
                    for(int j = 0; j < models.size(); j++){
                        if(models.get(j).deviceId != deviceType)
                            continue;
                        if (Integer.parseInt(models.get(j).formatId) == formats.get(i).fid){
                            Log.e("DEBUG", "label  5"+ models.get(j).label + "      " + models.get(j).searchString);
                        }
                    }
            }
        }
        // The logging above does not change the result; only the ranked text is returned.
        return remote;
    }

    private static boolean isFid(String fidText, int fid) {
        return fidText != null && Integer.parseInt(fidText) == fid;
    }

    public void reportCode(int nDeviceType, String szLabel) {


    }

    /**
     * Also works for directories, which extractCodes relies on for the unzip folder. Any exception
     * from the check counts as not existing.
     */
    public boolean fileExists(String path) {
        boolean exit = false;
        try {
            File f = new File(path);
            exit = f.exists();
            if (!exit) {
                return false;
            }
        } catch (Exception e) {
            return false;
        }
        return true;
    }
    /**
     * Scans only type 1 models whose code equals label. For each, it picks a line of the model's
     * code file from sortInfo, fills the line into the model's format template and serializes the
     * result as JSON. Each further success overwrites padmess, so the last model and format that
     * succeed win; null means none did.
     */
    public String matchAndSerialize(String label, SortInfo sortInfo, String user, String port)
    {
        String padmess = null;
        if (models != null) {
            for (int i = 0; i < models.size(); i++) {
                if (models.get(i).deviceId == 1 && models.get(i).code.equals(label)) {
                    Model modelItem = models.get(i);
                    int charOrder = 0;
                    int index = 0;
                    // keySquency selects how the key file is laid out. Any other value leaves
                    // index 0, for which readLine returns null and the model is skipped.
                    switch (modelItem.keySquency) {
                        case 14:
                            charOrder = sortInfo.total;
                            switch (charOrder) {
                                case 0:
                                    index = 1;
                                    break;

                                case 1:
                                    charOrder = sortInfo.position;
                                    index = 2 + charOrder;
                                    break;
                                case 2:
                                    charOrder = sortInfo.last;
                                    index = 7 + charOrder;
                                    break;
                                case 3:
                                    charOrder = sortInfo.count;
                                    index = 9 + charOrder;
                                    break;
                                case 4:
                                    if (sortInfo.first == 0)
                                        index = 13;
                                    else
                                        index = 14;
                                    break;
                            }
                            break;

                        case 3000:
                            index = 1500 * sortInfo.index + 300 * sortInfo.position + 20 * 1
                                    * sortInfo.flags + 5 * sortInfo.count + sortInfo.first;
                            index = index + 1;
                            break;

                        case 15000:
                            index = 1500 * sortInfo.index + 300 * sortInfo.position
                                    + 20 * 1 * sortInfo.flags + 5 * sortInfo.count + sortInfo.first;
                            // Each 3000-style slot spans five lines chosen by total. With the numbers
                            // above and total=2: 1548*5+2+1 = 7743.
                            index = index * 5 + sortInfo.total + 1;
                            break;
                        default:
                            index = 0;
                            break;
                    }

                    Log.e("DEBUG", "index " + index);
                    try {
                        // A missing code file makes readLine throw FileNotFoundException. The
                        // catch below prints it, and the loop moves on to the next model.
                        String filePath = getCodeFilePath(1, modelItem.keyFile);
                        Log.e("DEBUG", "filePath " + filePath);
                        Log.e("DEBUG", "modelItem.m_format_id " + modelItem.formatId);
                        String code = readLine(filePath, index);
                        if (code == null)
                            continue;

                        // Looks for the format in the model's own device type whose fid equals the
                        // model's m_format_id. Each hit rebuilds the JSON from the same code line.
                        for(int j = 0; j < formats.size(); j++){
                            if(formats.get(j).deviceId != modelItem.deviceId)
                                continue;
                            if (formats.get(j).fid == Integer.parseInt(modelItem.formatId)){
                                Format format = formats.get(j);
                                Log.e("DEBUG", "format String " + format.formatString);
                                Log.e("DEBUG", "format c3rv " + format.c3rv);
                                Log.e("DEBUG", "format code " + code);
                                String decodes = decodeCodes(code, format.formatString, format.c3rv);
                                Log.e("DEBUG", "decodes " + decodes);
                                DeviceInfo deviceInfo = new DeviceInfo();

                                // The timestamp is in whole seconds. address is the MD5 hex digest
                                // of name|timestamp|user; for example, timestamp 1234 and user u
                                // hash the text c2d.sendmatch|1234|u.
                                long now = System.currentTimeMillis();
                                long sn = now / 1000;
                                deviceInfo.name = "c2d.sendmatch";
                                deviceInfo.password=decodes;
                                deviceInfo.user = user;
                                deviceInfo.port = port;
                                deviceInfo.timestamp = sn;
                                deviceInfo.address = Md5Utils.md5Hex(deviceInfo.name + "|" + deviceInfo.timestamp + "|" + deviceInfo.user);

                                // Gson writes the DeviceInfo fields as one JSON object, and a new
                                // Gson is built for each hit.
                                Gson gson = new GsonBuilder().create();
                                String  json = gson.toJson(deviceInfo);
                                padmess = json;

                            }
                        }

                    } catch (IOException e)
                    {
                        e.printStackTrace();
                    }
                }
            }
        }
        return padmess;

    }
    /**
     * c3rv lists start-count ranges separated by a vertical bar. A 0-0 range appends all code
     * parts joined without separators. Any other range copies the next count code parts into the
     * template from position start, resuming where the previous range stopped, then appends the
     * whole template. For example, code A,B with template x,y,z and c3rv 1-2 gives xAB. With
     * several ranges, one copy of the template is appended per range.
     */
    private String decodeCodes(String strori, String formatstring, String c3rv )
    {

        String strunc = "";
        String[] codeParts = strori.split(",");
        String[] formatParts = formatstring.split(",");
        String[] c3 = c3rv.split("\\|");
        int a_id = 0;
        int start = 0;
        int sum = 0;
        for (int i = 0; i < c3.length; i++)
        {
            String[] range = c3[i].split("-");
            start = Integer.parseInt(range[0]);
            sum= Integer.parseInt(range[1]);
            if (sum == 0 && start == 0)
            {
                for (int j=0; j < codeParts.length; j++)
                {
                    strunc = strunc + codeParts[j];
                }
            }
            else {
                for (int j=0; j < sum; j++, start++, a_id++)
                {
                    formatParts[start] = codeParts[a_id];
                }
                for (int j=0; j < formatParts.length; j++)
                {
                    strunc = strunc + formatParts[j];
                }
            }
        }
        return strunc;
    }
    /**
     * Counts the matching brands, then fills the array from its end, so names come out in reverse
     * table order: matches a, b, c give {c, b, a}. Returns null rather than an empty array when
     * the type has no brands.
     */
    public String[] getBrandNames(int nDeviceType) {
        String[] names = null;
        if(brands == null)
            return null;

        int count = 0;

        for(int i = 0; i < brands.size(); i++){
            if(brands.get(i).deviceId == nDeviceType){
                count++;
            }
        }

        if (count > 0)
        {
            names = new String[count];

            for(int i = 0; i < brands.size(); i++){
                if(brands.get(i).deviceId == nDeviceType){
                    count --;
                    names[count] = brands.get(i).name;
                }
            }
        }
        return names;
    }

    /**
     * Returns the comma-split model_list of the first brand with this type and exact name, or null
     * when none matches. An empty model_list gives a one-element array holding an empty string.
     */
    public String[] getModelList(int deviceType, String brandName) {
        if (brands != null) {
            for (int i = 0; i < brands.size(); i++) {
                if (brands.get(i).deviceId == deviceType && brands.get(i).name.equals(brandName)) {
                    Brand brand = brands.get(i);
                    String[] models = brand.modelList.split(",");
                    return models;
                }
            }
        }
        return null;
    }
}
