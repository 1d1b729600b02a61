/*
 * Maps a Type to a promotion strategy: a QR_CODE type gets a new VivoQrReporter on each call, any
 * other value gets null, and getTypeAll returns the static list that holds only QR_CODE.
 */
package com.welsalio.manufacturer;

import com.dormelor.sdk.library.VivoQrReporter;

import java.util.ArrayList;
import java.util.List;

/**
 * 厂商统计推广
 */
public final class ManufacturerPromotionFactory {

    private static List<Type> types = new ArrayList<>();

    static {
        types.add(Type.QR_CODE);
    }

    public static ManufacturerPromotionStrategy getManufacturerPromotion(Type type) {
        // A null type throws NullPointerException here, because a switch on an enum reads its
        // ordinal.
        switch (type){
            case QR_CODE:
                return new VivoQrReporter();
        }
        return null;
    }

    public static List<Type> getTypeAll(){
        return types;
    }

    public enum Type {
        QR_CODE
    }

}
