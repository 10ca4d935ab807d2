/*
 * An empty type with no fields or methods; its instances carry no data.
 */
package com.selrolor.factory.data.bean;

public class Card {
}
