package com.google.android.gms.maps;

public final class R {
  private R() {}

  public static final class attr {
    public static int ambientEnabled;

    public static int backgroundColor;

    public static int cameraBearing;

    public static int cameraMaxZoomPreference;

    public static int cameraMinZoomPreference;

    public static int cameraTargetLat;

    public static int cameraTargetLng;

    public static int cameraTilt;

    public static int cameraZoom;

    public static int latLngBoundsNorthEastLatitude;

    public static int latLngBoundsNorthEastLongitude;

    public static int latLngBoundsSouthWestLatitude;

    public static int latLngBoundsSouthWestLongitude;

    public static int liteMode;

    public static int mapId;

    public static int mapType;

    public static int uiCompass;

    public static int uiMapToolbar;

    public static int uiRotateGestures;

    public static int uiScrollGestures;

    public static int uiScrollGesturesDuringRotateOrZoom;

    public static int uiTiltGestures;

    public static int uiZoomControls;

    public static int uiZoomGestures;

    public static int useViewLifecycle;

    public static int zOrderOnTop;

    static {
      ambientEnabled = 2130968649;
      backgroundColor = 2130968673;
      cameraBearing = 2130968756;
      cameraMaxZoomPreference = 2130968757;
      cameraMinZoomPreference = 2130968758;
      cameraTargetLat = 2130968759;
      cameraTargetLng = 2130968760;
      cameraTilt = 2130968761;
      cameraZoom = 2130968762;
      latLngBoundsNorthEastLatitude = 2130969299;
      latLngBoundsNorthEastLongitude = 2130969300;
      latLngBoundsSouthWestLatitude = 2130969301;
      latLngBoundsSouthWestLongitude = 2130969302;
      liteMode = 2130969398;
      mapId = 2130969421;
      mapType = 2130969422;
      uiCompass = 2130969989;
      uiMapToolbar = 2130969990;
      uiRotateGestures = 2130969991;
      uiScrollGestures = 2130969992;
      uiScrollGesturesDuringRotateOrZoom = 2130969993;
      uiTiltGestures = 2130969994;
      uiZoomControls = 2130969995;
      uiZoomGestures = 2130969996;
      useViewLifecycle = 2130970001;
      zOrderOnTop = 2130970032;
    }

    private attr() {}
  }

  public static final class id {
    public static int hybrid;

    public static int none;

    public static int normal;

    public static int satellite;

    public static int terrain;

    static {
      hybrid = 2131362324;
      none = 2131362514;
      normal = 2131362515;
      satellite = 2131362612;
      terrain = 2131362721;
    }

    private id() {}
  }

  public static final class styleable {
    public static int MapAttrs_ambientEnabled;

    public static int MapAttrs_backgroundColor;

    public static int MapAttrs_cameraBearing;

    public static int MapAttrs_cameraMaxZoomPreference;

    public static int MapAttrs_cameraMinZoomPreference;

    public static int MapAttrs_cameraTargetLat;

    public static int MapAttrs_cameraTargetLng;

    public static int MapAttrs_cameraTilt;

    public static int MapAttrs_cameraZoom;

    public static int MapAttrs_latLngBoundsNorthEastLatitude;

    public static int MapAttrs_latLngBoundsNorthEastLongitude;

    public static int MapAttrs_latLngBoundsSouthWestLatitude;

    public static int MapAttrs_latLngBoundsSouthWestLongitude;

    public static int MapAttrs_liteMode;

    public static int MapAttrs_mapId;

    public static int MapAttrs_mapType;

    public static int MapAttrs_uiCompass;

    public static int MapAttrs_uiMapToolbar;

    public static int MapAttrs_uiRotateGestures;

    public static int MapAttrs_uiScrollGestures;

    public static int MapAttrs_uiScrollGesturesDuringRotateOrZoom;

    public static int MapAttrs_uiTiltGestures;

    public static int MapAttrs_uiZoomControls;

    public static int MapAttrs_uiZoomGestures;

    public static int MapAttrs_useViewLifecycle;

    public static int MapAttrs_zOrderOnTop;

    public static int[] MapAttrs;

    static {
      MapAttrs_ambientEnabled = 0;
      MapAttrs_backgroundColor = 1;
      MapAttrs_cameraBearing = 2;
      MapAttrs_cameraMaxZoomPreference = 3;
      MapAttrs_cameraMinZoomPreference = 4;
      MapAttrs_cameraTargetLat = 5;
      MapAttrs_cameraTargetLng = 6;
      MapAttrs_cameraTilt = 7;
      MapAttrs_cameraZoom = 8;
      MapAttrs_latLngBoundsNorthEastLatitude = 9;
      MapAttrs_latLngBoundsNorthEastLongitude = 10;
      MapAttrs_latLngBoundsSouthWestLatitude = 11;
      MapAttrs_latLngBoundsSouthWestLongitude = 12;
      MapAttrs_liteMode = 13;
      MapAttrs_mapId = 14;
      MapAttrs_mapType = 15;
      MapAttrs_uiCompass = 16;
      MapAttrs_uiMapToolbar = 17;
      MapAttrs_uiRotateGestures = 18;
      MapAttrs_uiScrollGestures = 19;
      MapAttrs_uiScrollGesturesDuringRotateOrZoom = 20;
      MapAttrs_uiTiltGestures = 21;
      MapAttrs_uiZoomControls = 22;
      MapAttrs_uiZoomGestures = 23;
      MapAttrs_useViewLifecycle = 24;
      MapAttrs_zOrderOnTop = 25;
      MapAttrs = new int[] {
        2130968649, 2130968673, 2130968756, 2130968757, 2130968758,
        2130968759, 2130968760, 2130968761, 2130968762, 2130969299,
        2130969300, 2130969301, 2130969302, 2130969398, 2130969421,
        2130969422, 2130969989, 2130969990, 2130969991, 2130969992,
        2130969993, 2130969994, 2130969995, 2130969996, 2130970001,
        2130970032
      };
    }

    private styleable() {}
  }
}
