package com.selrolor.factory.data.bean.home;

/**
 * Base of a home page row (Arr adds its own fields).
 */
public class NewArr {
}
