/*
 * Holds three 15-byte tables as interface constants, which are implicitly public, static and
 * final.
 */
package util.cipher2;

interface KeyTables {

    byte keyTableA[] = new byte[] {
        0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0
    };

    byte keyTableB[] = new byte[] {
        0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0
    };

    byte keyTableC[] = new byte[] {
        0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0
    };

}
