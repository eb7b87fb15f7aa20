// Stand-in for Google Play services: com.google.android.gms.common.api.Api, the token naming an
// API that a GoogleApiClient is built with.
package com.google.android.gms.common.api;

import androidx.annotation.NonNull;

public final class Api {

    private final String name;

    public Api(@NonNull String name) {
        this.name = name;
    }

    @NonNull
    public String getName() {
        return name;
    }
}
