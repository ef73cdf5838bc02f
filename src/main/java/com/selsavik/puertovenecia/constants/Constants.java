/*
 * Shared constants for the app: REST endpoint URLs built by appending a resource name to BASE_URL,
 * image path prefixes, and date and time formats. SERVICIOS_GET and POSTS_GET contain a %d
 * placeholder, so callers must fill in the category number with String.format before using them.
 */
package com.selsavik.puertovenecia.constants;

import java.text.SimpleDateFormat;

public class Constants {
    public static final String TAG = "com.selsavik.puertovenecia";
    //REST DE CONTENIDOS
    public static final String BASE_URL = "http://servicios.centrocomercial.example/index.php/api/sw_rest/";
    public static final String CATEGORIAS_TIENDA_GET = BASE_URL + "categorias_tiendas";
    public static final String CATEGORIAS_SERVICIOS_GET = BASE_URL + "categorias_servicios";
    public static final String APERTURAS_GET = BASE_URL + "aperturas";
    public static final String BANNERS_GET = BASE_URL + "banners";
    public static final String TIENDAS_GET = BASE_URL + "tiendas";
    public static final String SERVICIOS_GET = BASE_URL + "servicios/categoria/%d";
    public static final String POSTS_GET = BASE_URL + "posts/categoria/%d";
    /**
     * The -1 value is kept exactly as declared; what it means depends on the code that reads it.
     */
    public static final long CACHE_EXPIRE = -1;

    public static final String WEB_BASE_URL =  "http://www.centrocomercial.example";

    /**
     * Image prefixes: a file name is appended directly after the trailing underscore or slash to
     * form the full image URL.
     */
    public static final String RUTA_POST_LIST = "http://www.centrocomercial.example/files/images/resize/320x240_crop_";
    public static final String RUTA_BANNERS = "http://www.centrocomercial.example/files/images/resize/640x734_crop_";
    public static final String RUTA_SERVICIOS = "http://www.centrocomercial.example/files/images/";

    //REST DE DESCUENTOS
    public static final String DESCUENTOS_POST = "http://ofertas.example/centro-comercial/listado-ofertas";
    public static final String DESCUENTOS_IMAGE_POST = "http://ofertas.example/centro-comercial/descarga-oferta/";

    //Formatos de fecha y hora
    public static final SimpleDateFormat EN_DATE = new SimpleDateFormat("yyyy-MM-dd");
    public static final SimpleDateFormat EN_DATETIME = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    public static final SimpleDateFormat ES_DATE = new SimpleDateFormat("dd/MM/yyyy");
    public static final SimpleDateFormat ES_DATETIME = new SimpleDateFormat("dd/MM/yyyy HH:mm:ss");
    public static final SimpleDateFormat TIME = new SimpleDateFormat("HH:mm:ss");
}
