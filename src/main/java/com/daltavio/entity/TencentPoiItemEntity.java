package com.daltavio.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * Answer of the reverse geocoder: status 0 is success, and result lists the places near the
 * point asked for.
 */
public class TencentPoiItemEntity {

  private int status;
  private ResultEntity result;

  public int getStatus() {
    return status;
  }

  public ResultEntity getResult() {
    return result;
  }

  public static class ResultEntity {

    private List<PoisEntity> pois;

    public List<PoisEntity> getPois() {
      return pois;
    }

    /**
     * One place: its title, its address and where it lies. Parcelable, as the places are handed
     * to the address chooser in a Bundle.
     */
    public static class PoisEntity implements Parcelable {

      private String title;
      private String address;
      private LocationEntity location;

      /**
       * Reads in the order writeToParcel writes: two strings, then the location (null stays
       * null).
       */
      protected PoisEntity(Parcel in) {
        title = in.readString();
        address = in.readString();
        location = in.readParcelable(LocationEntity.class.getClassLoader());
      }

      @Override
      public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(title);
        dest.writeString(address);
        dest.writeParcelable(location, flags);
      }

      @Override
      public int describeContents() {
        return 0;
      }

      public static final Creator<PoisEntity> CREATOR = new Creator<PoisEntity>() {
        @Override
        public PoisEntity createFromParcel(Parcel in) {
          return new PoisEntity(in);
        }

        @Override
        public PoisEntity[] newArray(int size) {
          return new PoisEntity[size];
        }
      };

      public String getTitle() {
        return title;
      }

      public String getAddress() {
        return address;
      }

      public LocationEntity getLocation() {
        return location;
      }

      /**
       * Latitude and longitude of a place.
       */
      public static class LocationEntity implements Parcelable {

        private double lat;
        private double lng;

        protected LocationEntity(Parcel in) {
          lat = in.readDouble();
          lng = in.readDouble();
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
          dest.writeDouble(lat);
          dest.writeDouble(lng);
        }

        @Override
        public int describeContents() {
          return 0;
        }

        public static final Creator<LocationEntity> CREATOR = new Creator<LocationEntity>() {
          @Override
          public LocationEntity createFromParcel(Parcel in) {
            return new LocationEntity(in);
          }

          @Override
          public LocationEntity[] newArray(int size) {
            return new LocationEntity[size];
          }
        };

        public double getLat() {
          return lat;
        }

        public double getLng() {
          return lng;
        }
      }
    }
  }
}
