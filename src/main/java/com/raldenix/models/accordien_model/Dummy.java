package com.raldenix.models.accordien_model;

/**
 * The response type of ApiGenerator.getServices: Gson reads the body into it and keeps no field.
 */
public class Dummy {
}
