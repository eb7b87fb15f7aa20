// Stand-in for Google Play services Tasks API: com.google.android.gms.tasks.OnFailureListener.
package com.google.android.gms.tasks;

import androidx.annotation.NonNull;

public interface OnFailureListener {
    void onFailure(@NonNull Exception e);
}
