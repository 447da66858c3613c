package com.weldetec.BaseObject;

/** A page shown by the album viewer (WeldeTecGallery). */
public interface IViwer {
}
