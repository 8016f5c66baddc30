// Stand-in for Firebase Firestore (com.google.firebase:firebase-firestore is not served here): a small
// read-only document store. Its documents come from the JSON file named by the system property
// "firestore.data" (sample: stubs/sample-firestore.json): an object whose keys are collection paths
// ("categories", "event/all/2026-12-17") and whose values map document ids to their fields, in file order.
package com.google.firebase.firestore;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class FirebaseFirestore {
    public static final String DATA_PROPERTY = "firestore.data";

    private static FirebaseFirestore instance;

    private final String source;
    private final long sourceModified;
    private final Map<String, Map<String, Map<String, Object>>> collections = new LinkedHashMap<>();

    private FirebaseFirestore(String source) {
        this.source = source;
        File file = source == null ? null : new File(source);
        this.sourceModified = file == null ? 0 : file.lastModified();
        if (file == null || !file.isFile()) {
            return;
        }
        try {
            JSONObject root = new JSONObject(new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8));
            for (Iterator<String> paths = root.keys(); paths.hasNext(); ) {
                String path = paths.next();
                JSONObject documents = root.getJSONObject(path);
                Map<String, Map<String, Object>> collection = new LinkedHashMap<>();
                for (Iterator<String> ids = documents.keys(); ids.hasNext(); ) {
                    String id = ids.next();
                    collection.put(id, toMap(documents.getJSONObject(id)));
                }
                collections.put(trim(path), collection);
            }
        } catch (Exception e) {
            throw new IllegalStateException("Cannot read Firestore data from " + source, e);
        }
    }

    /** The store of the file that the setting names now; a changed setting or file is read again. */
    public static synchronized FirebaseFirestore getInstance() {
        String source = System.getProperty(DATA_PROPERTY);
        long modified = source == null ? 0 : new File(source).lastModified();
        if (instance == null || !java.util.Objects.equals(instance.source, source) || instance.sourceModified != modified) {
            instance = new FirebaseFirestore(source);
        }
        return instance;
    }

    public CollectionReference collection(String collectionPath) {
        return new CollectionReference(this, trim(collectionPath));
    }

    /** The documents of one collection, each with its id, in stored order. */
    List<DocumentSnapshot> documents(String collectionPath) {
        List<DocumentSnapshot> result = new ArrayList<>();
        Map<String, Map<String, Object>> collection = collections.get(collectionPath);
        if (collection != null) {
            for (Map.Entry<String, Map<String, Object>> entry : collection.entrySet()) {
                result.add(new QueryDocumentSnapshot(entry.getKey(), entry.getValue()));
            }
        }
        return result;
    }

    private static String trim(String path) {
        return path.replaceAll("^/+|/+$", "");
    }

    private static Map<String, Object> toMap(JSONObject object) throws JSONException {
        Map<String, Object> map = new LinkedHashMap<>();
        for (Iterator<String> keys = object.keys(); keys.hasNext(); ) {
            String key = keys.next();
            map.put(key, toValue(object.get(key)));
        }
        return map;
    }

    private static Object toValue(Object value) throws JSONException {
        if (value instanceof JSONObject) {
            return toMap((JSONObject) value);
        }
        if (value instanceof JSONArray) {
            JSONArray array = (JSONArray) value;
            List<Object> list = new ArrayList<>();
            for (int i = 0; i < array.length(); i++) {
                list.add(toValue(array.get(i)));
            }
            return list;
        }
        return value == JSONObject.NULL ? null : value;
    }
}
