/*
 * Names of the room's items and code slots, from exitDoor through sundukCode3 to vikluchatel; each
 * constant's ordinal follows this order.
 */
package asd.kids_games.escape;

enum Item {
    exitDoor, exitKey, stellazhDoor, exitCode0, podushka, exitCode1, yashikStolaVerhniy, podKrovatyu,
    palka, otvertka, exitCode2, book, kluchik, shtora, exitCode3, walle, svetilnik, lampochka,
    yashikKomoda, doska, gvozdoder, sunduk, zamokNaSunduke, sundukCode0, kubik, sundukCode1, zerkalo,
    sundukCode2, okno, tarelka, pechenye, sundukCode3, vikluchatel
}
