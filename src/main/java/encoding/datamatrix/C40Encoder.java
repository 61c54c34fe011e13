package encoding.datamatrix;

import com.google.android.play.core.assetpacks.a1_2;

public final class C40Encoder extends a1_2 {

	@Override
	public final int J0(char c, StringBuilder sb) {
		if (c == '\r') {
			sb.append('\0');
		} else if (c == ' ') {
			sb.append('\u0003');
		} else if (c == '*') {
			sb.append('\u0001');
		} else if (c == '>') {
			sb.append('\u0002');
		} else if (c >= '0' && c <= '9') {
			sb.append((char) (c - 48 + 4));
		} else if (c >= 'A' && c <= 'Z') {
			sb.append((char) (c - 65 + 14));
		} else {
			// rejects any other character
			a1_2.n1(c);
			throw null;
		}
		return 1;
	}

	@Override
	public final int T0() {
		return 3;
	}

	@Override
	public final void encode(EncoderContext context) {
		StringBuilder buffer = new StringBuilder();
		while (context.hasMoreCharacters()) {
			char c = context.getCurrentChar();
			context.pos++;
			J0(c, buffer);

			if (buffer.length() % 3 != 0) {
				continue;
			}
			a1_2.U2(context, buffer);
			if (a1_2.D1(context.msg, context.pos, 3) != 3) {
				context.newEncoding = 0;
				break;
			}
		}
		l1(context, buffer);
	}

	@Override
	public final void l1(EncoderContext context, StringBuilder buffer) {
		context.updateSymbolInfo(context.getCodewordCount());
		int available = context.symbolInfo.dataCapacity - context.getCodewordCount();
		int count = buffer.length();
		context.pos -= count;
		String msg = context.msg;
		if (msg.length() - context.skipAtEnd - context.pos > 1 || available > 1
				|| msg.length() - context.skipAtEnd - context.pos != available) {
			context.writeCodeword('\u00fe');
		}
		if (context.newEncoding < 0) {
			context.newEncoding = 0;
		}
	}
}
