package com.elvoria.gruvr.v11;

public final class BuildConfig {

  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.example.stationapp";
  public static final String BUILD_TYPE = "release";
  public static final int VERSION_CODE = 1117800;
  public static final String VERSION_NAME = "11.17.80";
  public static final String apiBase = "https://api.backend.example/v3/";
  public static final String apiKey = "YOUR_API_KEY";
  public static final boolean enableAirship = true;

}
