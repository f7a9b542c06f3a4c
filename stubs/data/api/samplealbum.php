{
  "latestalbum": [
    {
      "id": "1",
      "name": "Sample Garden",
      "photo": "http://photo-albums.example/files/sample/1/0.jpg"
    },
    {
      "id": "2",
      "name": "Sample Beach",
      "photo": "http://photo-albums.example/files/sample/2/0.jpg"
    }
  ],
  "albumphoto": [
    {
      "photo": "http://photo-albums.example/files/sample/1/0.jpg",
      "aid": "1"
    },
    {
      "photo": "http://photo-albums.example/files/sample/1/1.jpg",
      "aid": "1"
    },
    {
      "photo": "http://photo-albums.example/files/sample/1/2.jpg",
      "aid": "1"
    },
    {
      "photo": "http://photo-albums.example/files/sample/1/3.jpg",
      "aid": "1"
    },
    {
      "photo": "http://photo-albums.example/files/sample/2/0.jpg",
      "aid": "2"
    },
    {
      "photo": "http://photo-albums.example/files/sample/2/1.jpg",
      "aid": "2"
    },
    {
      "photo": "http://photo-albums.example/files/sample/2/2.jpg",
      "aid": "2"
    },
    {
      "photo": "http://photo-albums.example/files/sample/2/3.jpg",
      "aid": "2"
    }
  ]
}
