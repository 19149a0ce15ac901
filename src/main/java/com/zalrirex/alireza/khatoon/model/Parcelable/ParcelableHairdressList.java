/*
 * Wraps a list of Hairdresser objects so it can travel in a Parcel. writeToParcel writes the
 * list's elements as an array, and the Parcel constructor, reached through CREATOR, reads them
 * back into a new ArrayList using Hairdresser's class loader.
 */
package com.zalrirex.alireza.khatoon.model.Parcelable;

import android.os.Parcel;
import android.os.Parcelable;

import com.zalrirex.alireza.khatoon.model.db.Hairdresser;

import java.util.ArrayList;

public class ParcelableHairdressList implements Parcelable {
    public ArrayList<Hairdresser> getHairdresser() {
        return hairdresser;
    }

    private ArrayList<Hairdresser> hairdresser;

    public ParcelableHairdressList(ArrayList<Hairdresser> hairdresser) {
        this.hairdresser = hairdresser;
    }

    /**
     * This read must consume exactly what writeToParcel wrote, and each Hairdresser has to be a
     * value Parcel can write and read back.
     */
    protected ParcelableHairdressList(Parcel in) {
        this.hairdresser = new ArrayList<Hairdresser>();
        in.readList(this.hairdresser, Hairdresser.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeArray(hairdresser.toArray());
    }

    public static final Parcelable.Creator<ParcelableHairdressList> CREATOR = new Parcelable.Creator<ParcelableHairdressList>() {
        @Override
        public ParcelableHairdressList createFromParcel(Parcel source) {
            return new ParcelableHairdressList(source);
        }

        @Override
        public ParcelableHairdressList[] newArray(int size) {
            return new ParcelableHairdressList[size];
        }
    };
}
