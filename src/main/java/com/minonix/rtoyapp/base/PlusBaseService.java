package com.minonix.rtoyapp.base;

/**
 * The type of the toy module's services (AbstractServiceImpl and its models).
 */
public interface PlusBaseService {
}
