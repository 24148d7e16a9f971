package com.minonix.sdk.resource;


public class ResourceManager {
}
