package com.dornemex.eas.tm.im.md5;

//MD5State is a auxiliary class
class MD5State
{
    /* 64-byte buffer (512 bits) for storing to-be-hashed characters */
    byte[] buffer = new byte[64];

    /* 64-bit count of bits processed, MSB first */
    int[] count = new int[2];

    /* 128-bit state */
    int[] state = new int[4];


    /* Create new MD5State instance with given MD5State to copy from */
    public MD5State(MD5State from)
    {
        // This runs the no-argument constructor first, and the loops below then overwrite every
        // field. The new object gets its own arrays, so later updates to either state never affect
        // the other. from must not be null.
        this(); /// Make new one and copy into it

        int i;
        for (i = 0; i < buffer.length; i++)
            buffer[i] = from.buffer[i];
        for (i = 0; i < state.length; i++)
            state[i] = from.state[i];
        for (i = 0; i < count.length; i++)
            count[i] = from.count[i];
    }

    /* Create a new instance of the MD5State */
    public MD5State()
    {
        count[0] = count[1] = 0;

        /* Load magic initialization constants.
        */
        state[0] = 0x67452301;
        // These four words are the standard MD5 starting state. Changing any of them changes every
        // digest.
        state[1] = 0xefcdab89;
        state[2] = 0x98badcfe;
        state[3] = 0x10325476;
    }
}
