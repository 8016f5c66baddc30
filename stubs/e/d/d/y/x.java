// Stand-in for Firestore's QuerySnapshot under its obfuscated name, which MainActivity's login check
// takes: the stand-in store (com.google.firebase.firestore) hands out each of its snapshots as one.
package e.d.d.y;

import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.QuerySnapshot;

import java.util.List;

public class x extends QuerySnapshot {
    public x(List<DocumentSnapshot> documents) {
        super(documents);
    }
}
