package com.talnero.entity.card;

/** A card of a feed; CardList is the card that holds a list of items. */
public abstract class SZCard {
}
