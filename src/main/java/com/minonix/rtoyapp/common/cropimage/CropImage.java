package com.minonix.rtoyapp.common.cropimage;


public class CropImage {
}
