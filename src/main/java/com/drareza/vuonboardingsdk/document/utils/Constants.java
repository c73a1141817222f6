package com.drareza.vuonboardingsdk.document.utils;

/** Constants of the document capture. */
public class Constants {
    /**
     * The document sources that a capture can scan; the capture parameters' scanCountryId is an ordinal of
     * this enum (0, the default, is an unknown source: the barcode is kept but not parsed).
     */
    public enum Countries {
        DESCONOCIDO,
        ARGENTINA,
        ARGENTINA_ANTIGUO,
        CHILE,
        COLOMBIA,
        ECUADOR,
        EL_SALVADOR,
        PANAMA,
        PASAPORTE_ESPANOL,
        PERU,
        PERU_NUEVO,
        REPUBLICA_DOMINICANA,
        URUGUAY
    }
}
