package com.dallatia.sdkwrapper.functions;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the device SDK (com.dallatia.sdkwrapper): the recorder's face library. It keeps
 * face groups (GroupBean fields: Id, Name, Enabled, Policy, ...) and faces (FaceInfoBean fields:
 * Id, GrpId, Name, Image1, ...) and answers the AI_* messages sent through
 * rs_send_human_face_param, {"msgType":"AI_x","data":{"MsgId":..., ...}}, with
 * {"msgType":"AI_x","data":{"MsgId":..., "Result":..., ...}}. An unknown message or a reference
 * to a missing group gives {"result":"failed","reason":...}. It also keeps the faces, bodies and
 * vehicles its cameras snapped (addSnap); a search of snapped faces by picture rates each snapped
 * face by how close its colours are to the picture's (SnapMatcher). Each group holds its settings
 * for each of the recorder's channels (ChnPolicy, EnableChnAlarm and, per policy, PolicyConfigs);
 * a group that lacks them gets them as a new group has them.
 */
class FaceStore {
    private final Map<Long, JSONObject> groups = new LinkedHashMap<>();
    private final Map<Long, JSONObject> faces = new LinkedHashMap<>();
    private final Map<Long, JSONObject> extraFaces = new LinkedHashMap<>();
    private List<JSONObject> lastSearch = new ArrayList<>();
    private final List<JSONObject> snaps = new ArrayList<>();
    private List<JSONObject> lastSnaps = new ArrayList<>();
    private long nextId = 1;
    /** The recorder's channel count, for the groups' per-channel settings. */
    int channels;

    FaceStore() {
        try {
            JSONObject allow = new JSONObject().put("Name", "Allow List").put("Enabled", 1).put("Policy", 0).put("CanDel", 0);
            JSONObject deny = new JSONObject().put("Name", "Block List").put("Enabled", 1).put("Policy", 1).put("CanDel", 0);
            for (JSONObject g : new JSONObject[]{allow, deny}) {
                g.put("Id", nextId);
                groups.put(nextId++, g);
            }
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    synchronized String handle(JSONObject req) {
        String type = req.optString("msgType");
        JSONObject in = req.optJSONObject("data") != null ? req.optJSONObject("data") : new JSONObject();
        try {
            JSONObject out = new JSONObject().put("MsgId", in.opt("MsgId"));
            switch (type) {
                case "AI_getGroupConfig":
                    for (JSONObject g : groups.values()) {
                        perChannel(g);
                    }
                    out.put("Result", 0).put("Count", groups.size()).put("Group", new JSONArray(groups.values()));
                    break;
                case "AI_addGroup": {
                    JSONArray added = new JSONArray();
                    JSONArray result = new JSONArray();
                    for (JSONObject g : list(in.optJSONArray("Group"))) {
                        // A group a user adds can be deleted again, whatever the request says.
                        g.put("Id", nextId).put("CanDel", 1);
                        groups.put(nextId++, perChannel(g));
                        added.put(g);
                        result.put(0);
                    }
                    out.put("Group", added).put("Result", result);
                    break;
                }
                case "AI_modifyGroup":
                    out.put("Result", replace(groups, list(in.optJSONArray("Group")), null));
                    break;
                case "AI_deleteGroup": {
                    JSONArray result = new JSONArray();
                    for (long id : ids(in, "Group", "GroupId")) {
                        JSONObject g = groups.get(id);
                        boolean ok = g != null && g.optInt("CanDel", 1) == 1;
                        if (ok) {
                            groups.remove(id);
                            faces.values().removeIf(f -> f.optLong("GrpId") == id);
                        }
                        result.put(ok ? 0 : -1);
                    }
                    out.put("Result", result);
                    break;
                }
                case "AI_addFaces":
                case "AI_addExtraFaces":
                case "AI_addCompareFaces": {
                    Map<Long, JSONObject> store = type.equals("AI_addFaces") ? faces : extraFaces;
                    JSONArray result = new JSONArray();
                    JSONArray newIds = new JSONArray();
                    for (JSONObject f : list(in.optJSONArray("FaceInfo"))) {
                        boolean ok = store != faces || groups.containsKey(f.optLong("GrpId"));
                        if (ok) {
                            f.put("Id", nextId);
                            store.put(nextId, f);
                            newIds.put(String.valueOf(nextId++));
                        }
                        result.put(ok ? 0 : -1);
                    }
                    out.put("Count", newIds.length()).put("Result", result).put("Id", newIds);
                    if (type.equals("AI_addCompareFaces")) out.put("FaceInfo", in.optJSONArray("FaceInfo"));
                    break;
                }
                case "AI_modifyFaces":
                    batch(out, replace(faces, list(in.optJSONArray("FaceInfo")), groups), ids(in, "FaceInfo", "FacesId"));
                    break;
                case "AI_changeFacesGroup": {
                    long group = in.optLong("Group");
                    JSONArray result = new JSONArray();
                    for (JSONObject f : list(in.optJSONArray("FaceInfo"))) {
                        JSONObject stored = faces.get(f.optLong("Id"));
                        boolean ok = stored != null && groups.containsKey(group);
                        if (ok) stored.put("GrpId", group);
                        result.put(ok ? 0 : -1);
                    }
                    batch(out, result, ids(in, "FaceInfo", "FacesId"));
                    break;
                }
                case "AI_deleteFaces":
                case "AI_deleteExtraFaces": {
                    Map<Long, JSONObject> store = type.equals("AI_deleteFaces") ? faces : extraFaces;
                    JSONArray result = new JSONArray();
                    List<Long> ids = ids(in, "FaceInfo", "FacesId");
                    for (long id : ids) {
                        result.put(store.remove(id) != null ? 0 : -1);
                    }
                    batch(out, result, ids);
                    break;
                }
                case "AI_searchAddedFaces": {
                    List<JSONObject> criteria = list(in.optJSONArray("FaceInfo"));
                    JSONObject c = criteria.isEmpty() ? new JSONObject() : criteria.get(0);
                    lastSearch = new ArrayList<>();
                    for (JSONObject f : faces.values()) {
                        if ((c.optLong("GrpId") == 0 || c.optLong("GrpId") == f.optLong("GrpId"))
                                && f.optString("Name").contains(c.optString("Name"))) {
                            lastSearch.add(f);
                        }
                    }
                    out.put("Result", 0).put("Count", lastSearch.size());
                    break;
                }
                case "AI_getAddedFaces": {
                    int start = in.optInt("StartIndex");
                    int count = in.optInt("Count", lastSearch.size());
                    JSONArray page = new JSONArray();
                    for (int i = start; i >= 0 && i < lastSearch.size() && page.length() < count; i++) {
                        page.put(lastSearch.get(i));
                    }
                    out.put("Result", 0).put("Count", page.length()).put("FaceInfo", page);
                    break;
                }
                case "AI_getAddedFacesById": {
                    JSONArray found = new JSONArray();
                    for (long id : ids(in, "FaceInfo", "FacesId")) {
                        if (faces.containsKey(id)) found.put(faces.get(id));
                    }
                    out.put("Result", 0).put("Count", found.length()).put("FaceInfo", found);
                    break;
                }
                case "AI_getExtraFaces":
                    out.put("Result", 0).put("Count", extraFaces.size()).put("FaceInfo", new JSONArray(extraFaces.values()));
                    break;
                case "AI_searchSnapedFaces":
                case "AI_searchSnapedObjects":
                    lastSnaps = searchSnaps(in, type.equals("AI_searchSnapedFaces"));
                    out.put("Result", 0).put("Count", lastSnaps.size());
                    break;
                case "AI_getSnapedFaces":
                case "AI_getSnapedObjects": {
                    int start = in.optInt("StartIndex");
                    int count = in.optInt("Count") > 0 ? in.optInt("Count") : lastSnaps.size();
                    List<JSONObject> page = new ArrayList<>();
                    for (int i = Math.max(start, 0); i < lastSnaps.size() && page.size() < count; i++) {
                        page.add(lastSnaps.get(i));
                    }
                    putSnaps(out, in, page, type.equals("AI_getSnapedFaces"));
                    break;
                }
                case "AI_getSnapedFacesById":
                case "AI_getSnapedObjectsById": {
                    List<JSONObject> found = new ArrayList<>();
                    JSONArray uuids = in.optJSONArray("UUIds");
                    for (int i = 0; uuids != null && i < uuids.length(); i++) {
                        for (JSONObject snap : lastSnaps) {
                            if (snap.optLong("UUId") == uuids.optLong(i)) found.add(snap);
                        }
                    }
                    putSnaps(out, in, found, type.equals("AI_getSnapedFacesById"));
                    break;
                }
                default:
                    return failed(type, "unknown message");
            }
            return new JSONObject().put("msgType", type).put("data", out).toString();
        } catch (JSONException e) {
            return failed(type, "bad request");
        }
    }

    /**
     * Gives a group the per-channel settings it lacks: on every channel the group's policy, its
     * alarm on, and for the allow and deny policies the actions save face and background (bits 0
     * and 1 of ChnSaveOpt), no buzzer, no latch time and no alarm outputs (8 channels an element).
     */
    private JSONObject perChannel(JSONObject g) throws JSONException {
        int outputs = (channels + 7) / 8;
        if (!g.has("ChnPolicy")) g.put("ChnPolicy", filled(channels, g.optInt("Policy")));
        if (!g.has("EnableChnAlarm")) g.put("EnableChnAlarm", StandInRecorder.channelFlags(channels, 8));
        if (!g.has("PolicyConfigs")) {
            JSONArray configs = new JSONArray();
            for (int p = 0; p < 2; p++) {
                configs.put(new JSONObject().put("ChnSaveOpt", filled(channels, 3))
                        .put("ChnBuzzerOpt", filled(channels, 0)).put("ChnLatchTimeOpt", filled(channels, 0))
                        .put("ChnIPCAlarmOut", new JSONArray().put(filled(outputs, 0)).put(filled(outputs, 0)))
                        .put("ChnAlarmOut", new JSONArray().put(filled(outputs, 0))));
            }
            g.put("PolicyConfigs", configs);
        }
        return g;
    }

    private static JSONArray filled(int count, int value) {
        JSONArray array = new JSONArray();
        for (int i = 0; i < count; i++) {
            array.put(value);
        }
        return array;
    }

    /** The face groups as the push subscription lists them, each pushed on the given channels. */
    synchronized JSONArray pushGroups(JSONArray chnFlags) throws JSONException {
        JSONArray list = new JSONArray();
        for (JSONObject g : groups.values()) {
            list.put(new JSONObject().put("Id", g.optLong("Id")).put("Name", g.optString("Name")).put("ChnFlags", chnFlags));
        }
        return list;
    }

    synchronized void addSnap(int channel, int type, long seconds, String image) {
        try {
            snaps.add(new JSONObject().put("UUId", nextId++).put("Chn", channel).put("Type", type)
                    .put("StartTime", seconds).put("Image", image));
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Snaps between StartTime and EndTime (an empty bound is open) on the asked channels (none
     * asked: all). Faces: those at least Similarity alike to one of the FaceInfo faces (given by
     * Id, or by Image1), or all faces when none is given. Objects: those of a type in Type.
     */
    private List<JSONObject> searchSnaps(JSONObject in, boolean faceSearch) throws JSONException {
        long from = seconds(in.optString("StartTime"), Long.MIN_VALUE);
        long to = seconds(in.optString("EndTime"), Long.MAX_VALUE);
        List<Long> channels = ids(in, "", "Chn");
        List<Long> types = faceSearch ? java.util.Collections.singletonList(0L) : ids(in, "", "Type");
        List<String> pictures = new ArrayList<>();
        for (JSONObject f : list(in.optJSONArray("FaceInfo"))) {
            JSONObject stored = faces.containsKey(f.optLong("Id")) ? faces.get(f.optLong("Id")) : extraFaces.get(f.optLong("Id"));
            String picture = stored != null ? stored.optString("Image1") : f.optString("Image1");
            if (!picture.isEmpty()) pictures.add(picture);
        }
        List<JSONObject> found = new ArrayList<>();
        for (JSONObject snap : snaps) {
            long time = snap.optLong("StartTime");
            if (time < from || time > to || !types.contains(snap.optLong("Type"))
                    || (!channels.isEmpty() && !channels.contains(snap.optLong("Chn")))) {
                continue;
            }
            JSONObject hit = new JSONObject(snap.toString());
            if (faceSearch && !pictures.isEmpty()) {
                int best = 0;
                for (String picture : pictures) {
                    best = Math.max(best, SnapMatcher.similarity(picture, snap.optString("Image")));
                }
                if (best < in.optInt("Similarity")) continue;
                hit.put("Similarity", best);
            }
            found.add(hit);
        }
        return found;
    }

    /** The snaps as SnapedFaceInfo or SnapedObjInfo, with the pictures the With* flags ask for. */
    private static void putSnaps(JSONObject out, JSONObject in, List<JSONObject> snaps, boolean faces) throws JSONException {
        JSONArray info = new JSONArray();
        for (JSONObject snap : snaps) {
            // StartTime goes out as the app reads it: seconds that, with the zone offset added back,
            // give the local time of the snap.
            long time = snap.optLong("StartTime");
            JSONObject item = new JSONObject().put("UUId", snap.optLong("UUId")).put("Chn", snap.optInt("Chn"))
                    .put("StartTime", time - java.util.TimeZone.getDefault().getOffset(time * 1000) / 1000);
            if (snap.has("Similarity")) item.put("Similarity", snap.optInt("Similarity"));
            if (in.optInt(faces ? "WithFaceImage" : "WithObjectImage") == 1) {
                item.put(faces ? "FaceImage" : "ObjectImage", snap.optString("Image"));
            }
            if (in.optInt("WithBackgroud") == 1) item.put("Background", snap.optString("Image"));
            info.put(item);
        }
        out.put("Result", 0).put("Count", info.length()).put("TotalCount", info.length())
                .put(faces ? "SnapedFaceInfo" : "SnapedObjInfo", info);
    }

    private static long seconds(String time, long open) {
        if (time == null || time.trim().isEmpty()) return open;
        try {
            return StandInRecorder.TIME.parse(time.trim()).getTime() / 1000;
        } catch (java.text.ParseException e) {
            return open;
        }
    }

    private static String failed(String type, String reason) {
        try {
            return new JSONObject().put("msgType", type).put("result", "failed").put("reason", reason).toString();
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void batch(JSONObject out, JSONArray result, List<Long> ids) throws JSONException {
        JSONArray done = new JSONArray();
        for (int i = 0; i < result.length(); i++) {
            if (result.getInt(i) == 0) done.put(String.valueOf(ids.get(i)));
        }
        out.put("Count", done.length()).put("Result", result).put("Id", done);
    }

    /** Replaces stored entries by Id with the given ones; faces must stay in an existing group. */
    private static JSONArray replace(Map<Long, JSONObject> store, List<JSONObject> items, Map<Long, JSONObject> groups) {
        JSONArray result = new JSONArray();
        for (JSONObject item : items) {
            long id = item.optLong("Id");
            boolean ok = store.containsKey(id) && (groups == null || groups.containsKey(item.optLong("GrpId", store.get(id).optLong("GrpId"))));
            if (ok) {
                JSONObject stored = store.get(id);
                for (java.util.Iterator<String> k = item.keys(); k.hasNext(); ) {
                    String key = k.next();
                    try {
                        stored.put(key, item.get(key));
                    } catch (JSONException ignored) {
                    }
                }
            }
            result.put(ok ? 0 : -1);
        }
        return result;
    }

    private static List<JSONObject> list(JSONArray array) {
        List<JSONObject> items = new ArrayList<>();
        for (int i = 0; array != null && i < array.length(); i++) {
            if (array.optJSONObject(i) != null) items.add(array.optJSONObject(i));
        }
        return items;
    }

    /** Ids given either as objects with an Id ({@code listKey}) or as a plain list ({@code idsKey}). */
    private static List<Long> ids(JSONObject in, String listKey, String idsKey) {
        List<Long> ids = new ArrayList<>();
        JSONArray objects = in.optJSONArray(listKey);
        for (int i = 0; objects != null && i < objects.length(); i++) {
            JSONObject o = objects.optJSONObject(i);
            ids.add(o != null ? o.optLong("Id") : objects.optLong(i));
        }
        JSONArray plain = in.optJSONArray(idsKey);
        for (int i = 0; plain != null && i < plain.length(); i++) {
            ids.add(plain.optLong(i));
        }
        return ids;
    }
}
