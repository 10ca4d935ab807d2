package com.selrolor.factory.data.bean.version;

/**
 * The description of one version.
 */
public class VersionDescDetailInf {
}
