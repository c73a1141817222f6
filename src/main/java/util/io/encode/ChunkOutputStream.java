package util.io.encode;

import java.io.IOException;
import java.io.OutputStream;
import util.bigint.ByteMath;

/** Slides a fixed size window over a
 * stream of data written to it. Whenever content
 * is written into it, it evicts 1 byte from the 
 * window when it is filled. */
public final class ChunkOutputStream extends OutputStream
{
	/**
	 * Bytes that have left the window are forwarded here in the order they were written.
	 */
	private final OutputStream out;	
	private final byte[]       buffer;
	
	/**
	 * Fill level of the window; it grows from 0 to buffer.length and then stays there.
	 */
	int count = 0;
	
	public ChunkOutputStream(OutputStream out,int buffer)
	{ this.out    = out;
		this.buffer = new byte[buffer];		
	}
	
	/** Write a byte into the window and push
	 * the evicted byte out of the stream. */		
	@Override 
  public void write(int b) throws IOException 
	{ if(count == buffer.length)
	  { byte evict = buffer[0];
	    
	    // Shifts the window left by one so the oldest byte can be emitted and the new byte
	    // appended last.
	    System.arraycopy(buffer,1,buffer,0,buffer.length-1);
	    buffer[buffer.length-1] = (byte) b;
	    
	    out.write(evict);
	  } 
		else
	  { buffer[count++] = (byte) b;
	  }
	}
	
	/** Write a block into the window and push the
	 * evicted block out of the stream. */
	@Override
	public void write(byte[] array,int pos,int len) throws IOException
	{ if(len < buffer.length)
	  { for(int i=0;i<len;i++)
	    { 
	    	this.write(array[pos+i]);
	    }
	    
	    return;
	  }

		// The old window is emitted before the block's prefix so the output keeps write order.
		out.write(buffer,0,count);		
		count = buffer.length;		
		// The block's last buffer.length bytes become the window. With a 4 byte window and len 10,
		// array[pos+6..pos+9] stay held and array[pos..pos+5] are emitted.
		System.arraycopy(array,pos+len-buffer.length,buffer,0,buffer.length);
		out.write(array,pos,len-buffer.length);		
	}
	
	/** Return the buffer in the stream. */
	public byte[] drain()
	{ return ByteMath.copy(buffer);
	}
}
