// Stand-in for Google Maps SDK: com.google.android.gms.maps.CameraUpdate, a camera move made by
// CameraUpdateFactory and applied by GoogleMap.moveCamera/animateCamera.
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.CameraPosition;

import java.util.function.UnaryOperator;

public final class CameraUpdate {

    private final UnaryOperator<CameraPosition> move;

    CameraUpdate(UnaryOperator<CameraPosition> move) {
        this.move = move;
    }

    CameraPosition applyTo(CameraPosition current) {
        return move.apply(current);
    }
}
